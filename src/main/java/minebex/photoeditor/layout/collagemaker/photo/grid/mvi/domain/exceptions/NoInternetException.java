/*
 * Checked exception with no added state; its type is its only information.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.exceptions;

public final class NoInternetException extends Exception {
}
