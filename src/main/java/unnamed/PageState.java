/*
 * Declares queries for a paged source: counts, offsets and pages by index.
 */
package unnamed;

public interface PageState {
    FormatHolder getPageResult();

    int getPageOffset(int i);

    FormatHolder getPageAt(int i);

    int getPageCount(int i);

    int getCurrentPage();

    ArrayHolder getPageConfig();

    int getTotalCount();
}
