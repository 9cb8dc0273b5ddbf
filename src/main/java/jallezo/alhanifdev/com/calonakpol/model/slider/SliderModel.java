/*
 * Wraps the "slider" array of a response; Gson leaves the list null if that key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.slider;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderModel {

    @SerializedName("slider")
    private List<Slider> sliderModelList;

    public List<Slider> getSliderlModelList() {
        return sliderModelList;
    }
}
