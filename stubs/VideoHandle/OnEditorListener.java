// Stand-in for EpMedia (ffmpeg video editing): the listener told how an edit ends.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
