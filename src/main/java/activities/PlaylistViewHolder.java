/*
 * RecyclerView row holder whose constructor leaves all three view fields null until code outside
 * it assigns them.
 */
package activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public View firstView;
    public View secondView;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
