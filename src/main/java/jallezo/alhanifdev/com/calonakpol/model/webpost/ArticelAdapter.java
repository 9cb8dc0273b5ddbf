/*
 * Binds articles to RecyclerView rows. Each row shows the post's rendered title, and tapping it
 * passes that PostArticel to the ArticelClickAdapter given at construction. The list is held by
 * reference, so the item count follows it directly.
 */
package jallezo.alhanifdev.com.calonakpol.model.webpost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jallezo.alhanifdev.com.calonakpol.R;

/**
 * Lists the articles by title and hands every tap to the click adapter.
 */
public class ArticelAdapter extends RecyclerView.Adapter<ArticelAdapter.ArticelViewHolder> {

    private Context context;
    private List<PostArticel> postList;
    private ArticelClickAdapter clickAdapter;

    public ArticelAdapter(Context context, List<PostArticel> postList, ArticelClickAdapter clickAdapter) {
        this.context = context;
        this.postList = postList;
        this.clickAdapter = clickAdapter;
    }

    @Override
    public ArticelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_articel, parent, false);
        return new ArticelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticelViewHolder holder, int position) {
        // final so the click listener below can capture this row's article.
        final PostArticel articel = postList.get(position);
        // The title arrives as an object, and getRendered() returns its text.
        holder.title.setText(articel.getTitle().getRendered());
        // Set on every bind, replacing the listener of a recycled row, so a tap reports the
        // article now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAdapter.onArticelSelected(articel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    static class ArticelViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ArticelViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, not on every bind.
            title = itemView.findViewById(R.id.articel_title);
        }
    }
}
