/*
 * Fragment that inflates one of three playlist layouts chosen by kind: 0 uses playlist, 1 uses
 * playlist2 and any other value uses playlist3. The kind-taking constructor stores the value in
 * the arguments bundle, and onCreate reads it back. The choice therefore survives Android
 * destroying and re-creating the fragment.
 */
package activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelneza.mp3batakkaro.R;
import androidx.fragment.app.Fragment;

public final class LayoutFactory extends Fragment {
    /**
     * Set by the constructor, then overwritten in onCreate from the arguments; that value is the
     * one onCreateView uses.
     */
    public int kind;

    /** Android re-creates a restored fragment with this constructor; onCreate reads its kind back. */
    public LayoutFactory() {
    }

    public LayoutFactory(int kind) {
        this.kind = kind;
        Bundle arguments = new Bundle();
        arguments.putInt("kind", kind);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was set, so a fragment
        // built with the no-argument constructor and never given arguments fails here.
        kind = requireArguments().getInt("kind");
    }

    @Override
    public final View onCreateView(LayoutInflater localInflater, ViewGroup localContainer, Bundle savedInstanceState) {
        // The lookups after inflating are made for their side effects only; their results are not used.
        switch (kind) {
            case 0 -> {
                // attachToRoot is false because the fragment manager attaches the returned view to
                // the container itself.
                View view = localInflater.inflate(R.layout.playlist, localContainer, false);
                view.findViewById(R.id.button);
                view.findViewById(R.id.list);
                String s = getActivity().getPackageName();
                getResources().getString(R.string.share_text);
                // packageName plus _preferences is the file PreferenceManager uses for default
                // shared preferences.
                getContext().getSharedPreferences(s + "_preferences", Context.MODE_PRIVATE);
                return view;
            }
            case 1 -> {
                View view = localInflater.inflate(R.layout.playlist2, localContainer, false);
                view.findViewById(R.id.button);
                view.findViewById(R.id.list);
                String s = getActivity().getPackageName();
                getResources().getString(R.string.share_text);
                getContext().getSharedPreferences(s + "_preferences", Context.MODE_PRIVATE);
                return view;
            }
            default -> {
                View view = localInflater.inflate(R.layout.playlist3, localContainer, false);
                view.findViewById(R.id.button);
                view.findViewById(R.id.list);
                String s = getActivity().getPackageName();
                getResources().getString(R.string.share_text);
                getContext().getSharedPreferences(s + "_preferences", Context.MODE_PRIVATE);
                return view;
            }
        }
    }
}
