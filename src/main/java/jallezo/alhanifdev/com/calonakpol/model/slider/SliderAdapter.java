/*
 * Feeds the auto image slider. The list starts empty, so getCount reports 0 until renewItems swaps
 * in a list and notifies the slider. Each page inflates item_slider, sets the caption text and has
 * Glide load the image into the background view, using the context given at construction.
 */
package jallezo.alhanifdev.com.calonakpol.model.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import jallezo.alhanifdev.com.calonakpol.R;

/**
 * One slider page per Slider: its image, loaded by URL, under its description.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private List<Slider> mSliderItems = new ArrayList<>();

    public SliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. The list must be non-null because
     * getCount calls size() on it.
     */
    public void renewItems(List<Slider> sliderItems) {
        this.mSliderItems = sliderItems;
        // Without this the slider keeps its old page count and views.
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        Slider sliderItem = mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        Glide.with(context).load(sliderItem.getImage()).into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageViewBackground;
        TextView textViewDescription;

        SliderAdapterVH(View itemView) {
            super(itemView);
            // The lookups happen once per holder, so binding only sets content.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
        }
    }
}
