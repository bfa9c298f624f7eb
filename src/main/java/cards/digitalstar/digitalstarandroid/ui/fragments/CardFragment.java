/*
 * Shows one card page made of an image loaded with Picasso from a drawable, a title and body text,
 * chosen by the "screen" number. newInstance stores the number in the fragment's arguments,
 * onCreate reads it back, and onCreateView binds the views and fills them. Screens 1 to 3 each use
 * their own resources, while any other value, including the default 0, leaves the views as the
 * layout defines them.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;

import com.squareup.picasso.Picasso;

public class CardFragment extends Fragment {

    @BindView(R.id.card_main_image)
    ImageView cardImage;
    @BindView(R.id.about_card_title)
    TextView title;
    @BindView(R.id.about_card_content)
    TextView content;

    /**
     * Set from the arguments in onCreate, and 0 when the key is absent.
     */
    int screen = 0;

    /**
     * Keeping the number in arguments lets it survive the fragment being recreated by the system.
     */
    public static CardFragment newInstance(int screen) {
        CardFragment f = new CardFragment();
        Bundle args = new Bundle();
        args.putInt("screen", screen);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires arguments, which newInstance sets, and a fragment created without them has
        // none for this call to read.
        screen = getArguments().getInt("screen", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // Binding must precede fillData, which writes into the bound views.
        ButterKnife.bind(this, view);
        fillData();
        return view;
    }

    private void fillData() {
        switch (screen) {
            // The drawable numbers do not follow the screen order, so screen 1 pairs about_card2
            // with the first card strings and screen 2 pairs about_card1 with the second.
            case 1:
                // Picasso loads the image asynchronously, while the title and text are set right
                // away.
                Picasso.with(getContext()).load(R.drawable.about_card2).into(cardImage);
                title.setText(R.string.first_card_title);
                content.setText(R.string.first_card_text);
                break;
            case 2:
                Picasso.with(getContext()).load(R.drawable.about_card1).into(cardImage);
                title.setText(R.string.second_card_title);
                content.setText(R.string.second_card_text);
                break;
            case 3:
                Picasso.with(getContext()).load(R.drawable.about_card3).into(cardImage);
                title.setText(R.string.third_card_title);
                content.setText(R.string.third_card_text);
                break;
        }
    }
}
