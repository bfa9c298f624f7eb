/*
 * Shows offers as cards in a RecyclerView, optionally preceded by a dismissible intro card.
 * Whether the intro shows is read from DataStorage at construction and kept in showIntro; while it
 * is true, getItemCount, getItemViewType and getRealPosition all shift by one. Binding an offer
 * row loads its icon with Picasso and uses a new RealmDataProvider to look up its cluster for the
 * header and main image. Closing the intro writes false back to DataStorage and refreshes the
 * whole list.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.data.DataStorage;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.provider.RealmDataProvider;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class StarterPackAdapter extends RecyclerView.Adapter<StarterPackAdapter.ViewHolder> {
    private List<Offer> starters = Collections.emptyList();
    private RecyclerOnClickListener mItemClickListener;
    private Context context;
    private long offset = 0;
    private boolean showIntro;




    public StarterPackAdapter(Context context, List<Offer> offers) {
        starters = offers;
        this.context = context;
        showIntro = DataStorage.isIntroShow();


    }

    public void setItemClickListener(RecyclerOnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Nullable
        @BindView(R.id.starter_get_button)
        Button starterButton;

        @Nullable
        @BindView(R.id.starter_title)
        TextView starterTitle;

        @Nullable
        @BindView(R.id.starter_header)
        TextView starterHeader;

        @Nullable
        @BindView(R.id.starter_main_image)
        ImageView mainImage;

        @Nullable
        @BindView(R.id.starter_icon)
        ImageView starterIcon;

        @Nullable
        @BindView(R.id.close_view)
        ImageView closeView;

        private RecyclerOnClickListener listener;

        public ViewHolder(View itemView, RecyclerOnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the get button forwards clicks; an item view without it registers no handler,
            // so taps on it are not reported.
            if (starterButton != null) {
                starterButton.setOnClickListener(this);
            }

            listener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position includes the intro row, so receivers must pass it through
                // getRealPosition before indexing offers.
                listener.onItemClick(v, getPosition());
            }

        }
    }


    @Override
    public StarterPackAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // Type 2 inflates the intro layout; type 0 and any other value inflate the offer layout.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.starter_pack_item, viewGroup, false);
                break;
            case 2:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_offers_intro, viewGroup, false);
                break;
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.starter_pack_item, viewGroup, false);
                break;
        }


        return new StarterPackAdapter.ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(StarterPackAdapter.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == 0) {
            Offer offer = starters.get(getRealPosition(position));
            // The get button is enabled only when timeToActivate is exactly 0.
            if (offer.getTimeToActivate() == 0) {
                viewHolder.starterButton.setEnabled(true);
            } else {
                viewHolder.starterButton.setEnabled(false);
            }
            viewHolder.starterTitle.setText(offer.getName());

            Picasso.with(context).load(offer.getTexture()).into(viewHolder.starterIcon);


            // Any exception here, including a null cluster, is printed and leaves the header and
            // main image empty.
            viewHolder.starterHeader.setText("");
            Picasso.with(context).cancelRequest(viewHolder.mainImage);
            viewHolder.mainImage.setImageDrawable(null);
            // A provider is opened for each bind, and the finally block closes its Realm whether
            // or not the lookup succeeds.
            RealmDataProvider realmDataProvider = new RealmDataProvider();
            try {
                Cluster cluster = realmDataProvider.getClusterFromOfferId(offer.getId());
                if (!TextUtils.isEmpty(cluster.getSliderImage())) {
                    Picasso.with(context).load(cluster.getSliderImage()).placeholder(R.drawable.placeholder).into(viewHolder.mainImage);
                }

                viewHolder.starterHeader.setText(cluster.getName());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                realmDataProvider.closeRealm();
            }

        } else {
            // The close view is optional, so an intro layout without it offers no way to dismiss
            // the intro from here.
            if (viewHolder.closeView != null) {
                viewHolder.closeView.setVisibility(View.VISIBLE);
                viewHolder.closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowIntro(false);
                        // A full refresh is needed because removing the intro changes the item
                        // count and shifts every offer's position.
                        StarterPackAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * Unlike SimilarClusterAdapter, this keeps RecyclerView's default of not forcing the recycling
     * of views with transient state.
     */
    @Override
    public boolean onFailedToRecycleView(ViewHolder holder) {
        return super.onFailedToRecycleView(holder);

    }

    public boolean isShowIntro() {
        return showIntro;
    }

    public void setShowIntro(boolean showIntro) {
        // Persisting the value means a later adapter, whose constructor reads DataStorage, starts
        // with the same choice.
        this.showIntro = showIntro;
        DataStorage.setShowIntro(showIntro);
    }

    public int getRealPosition(int position) {
        // Example: with the intro shown, adapter position 3 maps to offer index 2; without it,
        // positions and indexes match.
        return isShowIntro() ? (position - 1) : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 2, and only while the intro is shown.
        return position == 0 && isShowIntro() ? 2 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: three offers give four rows with the intro shown and three without.
        return isShowIntro() ? (starters.size() + 1) : starters.size();
    }


}
