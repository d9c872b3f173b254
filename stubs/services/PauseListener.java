// Stand-in for the Google Mobile Ads SDK's pause/resume listener.
package services;

public interface PauseListener {
    void onPause();

    void onResume();
}
