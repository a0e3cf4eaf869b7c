package app.collage.activity;

/**
 * Told by CropSaveTask where the cropped picture was written.
 */
public interface CollageActivity {
    void onImageSaved(String path);
}
