package unnamed;

/** Receives the stars the user gave in DialogRating (ClickDispatcher 21 calls it on submit). */
public interface RatingListener {
    void onRated(float rating);
}
