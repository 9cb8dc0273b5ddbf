/*
 * One slide for SliderAdapter: image is the string Glide loads, and description is the caption.
 */
package jallezo.alhanifdev.com.calonakpol.model.slider;

import com.google.gson.annotations.SerializedName;

public class Slider {

    private String description;

    @SerializedName("image")
    private String image;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
