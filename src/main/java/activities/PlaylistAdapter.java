/*
 * Binds playlist items to RecyclerView rows and keeps a played share (0 to 1) for each item, which
 * drives the row's two-part bar. updateProgress turns a player status into a share, stores it in
 * shares and asks for that one row to be rebound. onBindViewHolder then reads the share back and
 * splits the two weights from it. A tap reads the row's current position and passes the item to
 * the static clickHandler.
 */
package activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelneza.mp3batakkaro.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import clickhandlers.ItemClickHandler;
import playerstatus.PlayStatus;
import songs.PlaylistItem;

/**
 * Rows show the title and a bar split by layout_weight into played share and the rest.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {
    // Set by whichever playlist screen was created last.
    public static ItemClickHandler clickHandler;
    public final List<PlaylistItem> items;
    // Played share (0..1) per item; missing means 0.
    public final Map<PlaylistItem, Float> shares = new HashMap<>();

    public PlaylistAdapter(List<PlaylistItem> items) {
        this.items = items;
    }

    @Override
    public final PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
        PlaylistViewHolder holder = new PlaylistViewHolder(view);
        holder.titleView = view.findViewById(R.id.title);
        holder.firstView = view.findViewById(R.id.played);
        holder.secondView = view.findViewById(R.id.remaining);
        view.setOnClickListener(v -> {
            // The position is read at tap time because the holder is reused for other rows;
            // NO_POSITION means the row is being removed or is not laid out.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && clickHandler != null) {
                clickHandler.onItemClick(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(PlaylistViewHolder holder, int position) {
        PlaylistItem item = items.get(position);
        // The two weights always add up to 1, so a share of 0.25 gives the played part a quarter
        // of the weighted space and the rest three quarters.
        float share = shares.getOrDefault(item, 0f);
        holder.titleView.setText(item.title);
        setWeight(holder.firstView, share);
        setWeight(holder.secondView, 1f - share);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void updateProgress(PlayStatus status) {
        // indexOf matches by equals, so with duplicate items only the first equal row is refreshed
        // now; shares serves all of them at their next bind.
        int position = items.indexOf(status.playlistItem);
        if (position < 0) return;
        // The float cast avoids integer division, which would give 0 for any position short of the
        // end. For example, 30000 of 120000 gives 0.25, a position past the end gives 1, and a
        // duration of 0 or less gives 0.
        float share = status.duration <= 0 ? 0f : Math.min(1f, Math.max(0f, (float) status.position / status.duration));
        shares.put(status.playlistItem, share);
        notifyItemChanged(position);
    }

    private static void setWeight(View view, float weight) {
        // This assumes the bar parts sit in a LinearLayout. Setting the params back makes the view
        // lay itself out again with the new weight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
