/*
 * Feeds a RecyclerView with offer rows, where each offer's action value is its view type: -1
 * inflates a native ad row, and any other value inflates an offer row. An offer row has an image,
 * a title, an HTML description, an expandable panel, an activation button, a countdown and a strip
 * of clusters that unlock the offer. onCreateViewHolder wires the activation button, and
 * onBindViewHolder fills the row and starts a per-row countdown. Every view in a row carries the
 * same ParamsData tag, so click handlers can get back to the offer and the holder. Expansion state
 * lives on the Offer objects in the shared offers list, so a rebind restores which row is open.
 * Activation and promo-code requests run in AsyncTasks and report back through EventBus.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.MyCountDownTimer;
import cards.digitalstar.digitalstarandroid.events.ProgressBarEvent;
import cards.digitalstar.digitalstarandroid.events.PromoCodeEvent;
import cards.digitalstar.digitalstarandroid.events.StatisticEvent;
import cards.digitalstar.digitalstarandroid.filter.OfferFilter;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.Cluster;
import cards.digitalstar.digitalstarandroid.model.ClusterResult;
import cards.digitalstar.digitalstarandroid.model.Offer;
import cards.digitalstar.digitalstarandroid.model.PromoCode;
import cards.digitalstar.digitalstarandroid.model.RealmInt;
import cards.digitalstar.digitalstarandroid.network.NetworkDataProvider;
import cards.digitalstar.digitalstarandroid.service.StatisticService;
import cards.digitalstar.digitalstarandroid.utils.CacheUtils;
import cards.digitalstar.digitalstarandroid.utils.HelperUtils;
import cards.digitalstar.digitalstarandroid.utils.PicassoCache;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Адаптер
 */

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Positions in every callback index into this list; getFilter hands it to OfferFilter together
     * with this adapter, and setOffers replaces it.
     */
    public List<Offer> offers; // Ссылка на список
    private int orientation;
    /**
     * Maps a cluster id to its Cluster, used to turn an offer's unlocking cluster ids into entries
     * of the locked strip.
     */
    public HashMap<Integer, Cluster> mapClusters = new HashMap<>();

    private Context context;
    //variable for on item click listener
    private RecyclerOnClickListener mItemClickListener;
    private RecyclerOnClickListener lockedClickListener;
    /**
     * Millisecond base for the countdown of any offer whose own last-change timestamp is not
     * positive; it is read from the cached clusters in the constructor.
     */
    private long offset = 0;


    /**
     * Per-bind bundle pairing a holder with the offer it shows; the promo code is filled in later
     * by the background fetch started from the activation button.
     */
    class ParamsData {
        private ViewHolder m_viewHolder;
        private Offer m_offer;
        private PromoCode m_promoCode;

        public ParamsData(ViewHolder viewHolder, Offer offer) {
            super();
            m_viewHolder = viewHolder;
            m_offer = offer;
        }


        public ViewHolder getViewHolder() {
            return m_viewHolder;
        }

        public Offer getOffer() {
            return m_offer;
        }


        public PromoCode getPromoCode() {
            return m_promoCode;
        }

        public void setPromoCode(PromoCode promoCode) {
            m_promoCode = promoCode;
        }
    }

    /**
     * Внутренний класс ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.offer_img)
        ImageView offerImg;
        @Nullable
        @BindView(R.id.offer_text)
        TextView offerText;
        @Nullable
        @BindView(R.id.my_offer_instr)
        WebView offerDesc;
        @Nullable
        @BindView(R.id.expanded_layer)
        LinearLayout expandLayer;
        @Nullable
        @BindView(R.id.expand_offer)
        ImageView expandButton;
        @Nullable
        @BindView(R.id.offer_get_button)
        Button offerGetButton;
        @Nullable
        @BindView(R.id.refresh_promo)
        ImageView promoRefresh;
        @Nullable
        @BindView(R.id.timer_text)
        TextView timerText;
        @Nullable
        @BindView(R.id.timer_layer)
        LinearLayout timerLayer;
        @Nullable
        @BindView(R.id.info_layer)
        LinearLayout infoLayer;
        @Nullable
        @BindView(R.id.top_layer)
        LinearLayout topLayer;
        @Nullable
        @BindView(R.id.recyclerview_locked)
        RecyclerView recyclerLocked;
        @Nullable
        @BindView(R.id.locked_header)
        LinearLayout lockedLayer;
        @Nullable
        @BindView(R.id.admob_native_view)
        NativeExpressAdView adView;


        private RecyclerOnClickListener listener;
        private View mItemView;
        /**
         * Kept on the holder so the next bind of this holder can cancel a countdown that is still
         * running.
         */
        MyCountDownTimer countDownTimer;

        SimilarClusterAdapter lockedAdapter;
        /**
         * Reused across binds and cleared at the start of each bind; the locked strip's click
         * handler reads cluster ids from it by position.
         */
        List<Cluster> lockedClusters = new ArrayList<>();

        /**
         * ButterKnife.bind leaves null any view the inflated layout lacks. A non-null listener
         * needs a top_layer in the layout, because its click handler is set without a null check;
         * ad rows pass null for this reason. The horizontal layout manager uses the adapter's
         * context.
         */
        public ViewHolder(View itemView, RecyclerOnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            if (this.listener != null) {
                topLayer.setOnClickListener(this);
            }
            mItemView = itemView;
            if (recyclerLocked != null) {
                recyclerLocked.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
        }

        /**
         * Tags the row and each present view with the same ParamsData, so whichever view is
         * clicked, getTag yields the bound offer and holder. A null argument leaves the earlier
         * tags in place.
         */
        void setParamsData(final ParamsData paramsData) {
            if (paramsData != null) {
                mItemView.setTag(paramsData);
                if (offerImg != null)
                    offerImg.setTag(paramsData);
                if (offerText != null)
                    offerText.setTag(paramsData);
                if (offerDesc != null)
                    offerDesc.setTag(paramsData);
                if (expandLayer != null)
                    expandLayer.setTag(paramsData);
                if (expandButton != null)
                    expandButton.setTag(paramsData);
                if (offerGetButton != null)
                    offerGetButton.setTag(paramsData);
                if (promoRefresh != null)
                    promoRefresh.setTag(paramsData);
                if (timerText != null)
                    timerText.setTag(paramsData);
                if (timerLayer != null)
                    timerLayer.setTag(paramsData);
                if (infoLayer != null)
                    infoLayer.setTag(paramsData);
                if (topLayer != null)
                    topLayer.setTag(paramsData);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                ParamsData pd = (ParamsData) v.getTag();
                // Decides by the panel's current visibility, not the offer flag, whether this
                // click opens or closes the row.
                if (expandLayer.getVisibility() != View.VISIBLE) {
                    // Every offer's flag is cleared first, so at most one row stays open after the
                    // rebind that expand triggers.
                    for (int i = 0; i < offers.size(); i++) {
                        offers.get(i).setExpanded(false);
                    }
                    // expand calls notifyDataSetChanged, and rows rebind on the next layout pass,
                    // which comes after the flag below is set; onBindViewHolder then shows or
                    // hides each panel from isExpanded.
                    expand(expandLayer);
                    pd.getOffer().setExpanded(true);
                    listener.onItemClick(v, pd.m_viewHolder.getPosition());
                    // Statistic failures are printed and swallowed, so they never stop the row
                    // from opening.
                    try {
                        HelperUtils.sendStatistic(FirebaseAnalytics.getInstance(context), StatisticEvent.USER_OPEN_OFFER, String.valueOf(pd.getOffer().getId()));
                        StatisticService.getInstance().sendOpenOfferEvent(StatisticService.OfferEvent.OFFER_CLICK, String.valueOf(pd.getOffer().getId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    collapse(expandLayer);
                    pd.getOffer().setExpanded(false);
                    listener.onItemClick(v, pd.m_viewHolder.getPosition());
                }
            }
        }
    }

    /**
     * CacheUtils.getClusters(context) must return a non-null value here, because its timestamp
     * becomes the countdown offset.
     */
    public OfferAdapter(List<Offer> offer, HashMap<Integer, Cluster> map, Context context,
                        int orientation) {
        this.offers = offer;
        this.context = context;
        this.orientation = orientation;
        this.mapClusters = map;
        this.offset = CacheUtils.getClusters(context).getLastChangeTimestamp();
    }

    public int getOrientation() {
        return orientation;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    /**
     * The visibility change is immediate, and notifyDataSetChanged then rebinds every row so the
     * other rows follow their offers' expanded flags.
     */
    public void expand(View v) {
        v.setVisibility(View.VISIBLE);
        notifyDataSetChanged(); // обновляет лист
    }

    public void collapse(View v) {
        v.setVisibility(View.GONE);
        notifyDataSetChanged();
    }

    public RecyclerOnClickListener getLockedClickListener() {
        return lockedClickListener;
    }

    public void setLockedClickListener(RecyclerOnClickListener lockedClickListener) {
        this.lockedClickListener = lockedClickListener;
    }

    /**
     * The numbers match offer action values; getItemViewType returns the raw action, so
     * onBindViewHolder compares it with getNumberType.
     */
    public enum OfferViewType {
        /*
            Типы:
            0 - ничего
            1 - предназначен для активации по промокоду
            8 - активация происходит нажатием кнопки
         */
        Undefined(0),
        ActivateByCode(1),
        ActivateByButton(8);
        private int type;

        OfferViewType(int number) {
            type = number;
        }

        /**
         * Any value other than 1 or 8, including 0 and -1, maps to Undefined; as an instance
         * method it can be called on any constant.
         */
        public OfferViewType getType(int value) {
            OfferViewType type;
            switch (value) {
                case 1:
                    type = ActivateByCode;
                    break;
                case 8:
                    type = ActivateByButton;
                    break;

                default:
                    type = Undefined;
                    break;
            }
            return type;
        }

        public int getNumberType() {
            return type;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        ViewHolder pvh;
        // A type of -1 gets the ad layout and no item click listener; every other type gets the
        // offer layout and the adapter's listener.
        switch (viewType) {
            case -1: // лэйаут для нативной рекламы
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admob_native, viewGroup, false);
                pvh = new ViewHolder(v, null);
                break;
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item, viewGroup, false);
                pvh = new ViewHolder(v, mItemClickListener);
                if (pvh.offerGetButton != null) {
                    pvh.offerGetButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading event goes out before the tag is read, so it is posted
                            // even when the tag is null.
                            EventBus.getDefault().post(ProgressBarEvent.PROMO_CODE_LOADING);
                            final ParamsData pd = (ParamsData) v.getTag();
                            if (pd != null) {
                                // Action 1 fetches a promo code; any other action activates the
                                // offer and then reloads its activation wait time.
                                if (pd.getOffer().getAction() == 1) {
                                    new AsyncTask<ParamsData, Void, ParamsData>() {
                                        @Override
                                        protected ParamsData doInBackground(ParamsData... args) {
                                            ParamsData pd = args[0];
                                            // Runs off the UI thread; the code travels back to
                                            // onPostExecute inside the same ParamsData.
                                            PromoCode promoCode = NetworkDataProvider.getInstance(context)
                                                    .refreshPromoCode(pd.getOffer().getId());
                                            pd.setPromoCode(promoCode);
                                            return pd;
                                        }

                                        @Override
                                        protected void onPostExecute(final ParamsData pd) {
                                            // Any failure, such as a null promo code or code
                                            // value, posts a PromoCodeEvent with null so the
                                            // receiver can tell that no code came back.
                                            try {
                                                EventBus.getDefault().post(new PromoCodeEvent(pd.getPromoCode().getPromoCode().toString()));
                                            } catch (Exception e) {
                                                EventBus.getDefault().post(new PromoCodeEvent(null));
                                            }
                                        }
                                    }.execute(pd);
                                } else {
                                    // This activation call is made on the calling thread, before
                                    // the background refresh below starts.
                                    NetworkDataProvider.getInstance(context).activateOffer(pd.getOffer().getId());
                                    new AsyncTask<ParamsData, Void, ParamsData>() {
                                        @Override
                                        protected ParamsData doInBackground(ParamsData... args) {
                                            ParamsData pd = args[0];
                                            // Stays -1 when no refreshed offer has this id; a
                                            // later bind reads -1 as "show the activate label but
                                            // keep the button disabled".
                                            Integer time = -1;
                                            ClusterResult clusterResult =
                                                    NetworkDataProvider.getInstance(context).refreshActivations("offer_activation");
                                            // A null refresh result leaves the offer's wait time
                                            // unchanged.
                                            if (clusterResult != null) {
                                                List<Offer> clusterOffers = clusterResult.getOffers();
                                                for (int i = 0; i < clusterOffers.size(); i++) {
                                                    // Ids are compared with intValue because == on
                                                    // Integer objects compares identity; if several
                                                    // offers match, the last one wins.
                                                    if (clusterOffers.get(i).getId().intValue() == pd.getOffer().getId().intValue()) {
                                                        time = clusterOffers.get(i).getTimeToActivate();
                                                    }
                                                }
                                                pd.getOffer().setTimeToActivate(time);
                                            }
                                            return pd;
                                        }

                                        @Override
                                        protected void onPostExecute(final ParamsData pd) {
                                            // Marks the offer open so the rebind keeps its panel
                                            // visible. Only a pending wait rebinds the row: a time
                                            // of 3600, for example, triggers notifyItemChanged,
                                            // and that bind computes the remaining milliseconds
                                            // and starts the countdown.
                                            pd.getOffer().setExpanded(true);
                                            if (pd.getOffer().getTimeToActivate() > 0) {
                                                notifyItemChanged(pd.getViewHolder().getAdapterPosition());
                                            }
                                            if (pd.getViewHolder().offerGetButton != null) {
                                                pd.getViewHolder().offerGetButton.setEnabled(false);
                                            }
                                            if (pd.getOffer().getTimeToActivate() > 0) {
                                                pd.getViewHolder().timerLayer.setVisibility(View.VISIBLE);
                                            }
                                            setLayers(pd.getViewHolder(), false);
                                            EventBus.getDefault().post(ProgressBarEvent.PROMO_CODE_LOADED);
                                        }
                                    }.execute(pd);
                                }
                            }

                        }
                    });
                }
                break;

        }
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates with null payloads, so both bind entry points take the same path.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // An ad is requested only when the ad type sits at position 0; an ad-type row at any other
        // position takes the offer branch.
        if (position == 0 && getItemViewType(position) == -1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((ViewHolder) holder).adView.loadAd(adRequest);
        } else {
            // Holders are recycled, so the strip adapter and lockedClusters are reset before this
            // offer's clusters are added.
            Offer offer = offers.get(position);
            // Очищаем адаптер заблокированных кластеров
            if (((ViewHolder) holder).recyclerLocked != null) {
                ((ViewHolder) holder).recyclerLocked.setAdapter(null);
            }
            ((ViewHolder) holder).lockedClusters.clear();
            // The strip is filled only when locked is exactly 1, the layout has the strip, and the
            // offer lists unlocking clusters; an id with no entry in mapClusters adds a null
            // entry.
            if (offer.getLocked() == 1 && ((ViewHolder) holder).recyclerLocked != null
                    && offer.getUnlocking_clusters() != null && offer.getUnlocking_clusters().size() > 0) {
                for (int i = 0; i < offer.getUnlocking_clusters().size(); i++) {
                    ((ViewHolder) holder).lockedClusters.add(mapClusters.get(((RealmInt) offer.getUnlocking_clusters().get(i)).getVal()));
                }
                ((ViewHolder) holder).lockedAdapter = new SimilarClusterAdapter(
                        ((ViewHolder) holder).lockedClusters, context, 0
                );
                ((ViewHolder) holder).recyclerLocked.setAdapter(((ViewHolder) holder).lockedAdapter);
                ((ViewHolder) holder).lockedAdapter.notifyDataSetChanged();
                ((ViewHolder) holder).lockedLayer.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).lockedAdapter.setOnItemClickListener(new RecyclerOnClickListener() {
                    // Forwards the clicked cluster's id, not its position in the strip, to
                    // lockedClickListener.
                    @Override
                    public void onItemClick(View v, int pos) {
                        if (lockedClickListener != null)
                            lockedClickListener.onItemClick(v, ((ViewHolder) holder).lockedClusters.get(pos).getId());
                    }
                });
            } else {
                // Resets the recycled row to unlocked: the header is hidden and the button
                // enabled, though the checks further down may disable it again.
                if (((ViewHolder) holder).lockedLayer != null) {
                    ((ViewHolder) holder).lockedLayer.setVisibility(View.GONE);
                }
                if (((ViewHolder) holder).offerGetButton != null) {
                    ((ViewHolder) holder).offerGetButton.setEnabled(true);
                }
            }
            ((ViewHolder) holder).setParamsData(new ParamsData((ViewHolder) holder, offer));
            // The stored value is in seconds. A positive value becomes the remaining milliseconds
            // from its base timestamp, for example 60 s from base 1000000 ms at now 1030000 gives
            // 60000 + 1000000 − 1030000 = 30000 ms. Zero or negative values such as -1 pass
            // through unchanged.
            long timeToActivate = offer.getTimeToActivate();

            if (timeToActivate > 0) {
                timeToActivate *= 1000;
                if (offer.getLastChangeTimestamp() > 0) {
                    timeToActivate += offer.getLastChangeTimestamp();
                } else {
                    timeToActivate += offset;
                }

                timeToActivate = timeToActivate - System.currentTimeMillis();
            }

            // rotate with invert false turns the arrow from 0 to 180 degrees and holds it there.
            if (offer.isExpanded()) {
                ((ViewHolder) holder).expandLayer.setVisibility(View.VISIBLE);
                rotate(((ViewHolder) holder).expandButton, false);
            } else {
                ((ViewHolder) holder).expandLayer.setVisibility(View.GONE);
                // A collapsed row drops the arrow turn kept from an expanded bind.
                if (((ViewHolder) holder).expandButton != null)
                    ((ViewHolder) holder).expandButton.clearAnimation();
            }
            if (timeToActivate > 0) {
                ((ViewHolder) holder).timerLayer.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).timerLayer.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).offerText.setTextColor(Color.parseColor("#000000"));

            // при одном-двух элементах в списке оффер раскрыт
            if (getItemCount() == 1 && !offer.isExpanded() && getItemViewType(position) != -1) {
                ((ViewHolder) holder).expandLayer.setVisibility(View.VISIBLE);
            } else if (getItemCount() == 2 && !offer.isExpanded() && getItemViewType(position) != -1) {
                ((ViewHolder) holder).expandLayer.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).offerText.setText(offer.getName());

            // A rebound or recycled holder stops the countdown of the offer it showed before.
            if (((ViewHolder) holder).countDownTimer != null) {
                ((ViewHolder) holder).countDownTimer.cancel();
            }
            // A countdown runs only for an offer with no promo code (null, "false" or empty) and
            // with time still remaining.
            if (offer.getPromoCode() == null || offer.getPromoCode().equals("false") || offer.getPromoCode().equals("")) {
                if (timeToActivate > 0) {
                    // Ticks every 1000 ms; the timer hands the holder and offer it was built with
                    // back to onTick and onFinish as Objects.
                    final MyCountDownTimer countDownTimer = new MyCountDownTimer(holder, offer, timeToActivate, 1000) {

                        @Override
                        public void onTick(Object holder, long millisUntilFinished) {
                            updateTimer((ViewHolder) holder, millisUntilFinished);
                        }

                        @Override
                        public void onFinish(Object holder, Object offer) {
                            stopTimer((ViewHolder) holder,  (Offer) offer);
                        }
                    };
                    ((ViewHolder) holder).countDownTimer = countDownTimer;
                    countDownTimer.start();
                }
            }
            // Picasso shows the placeholder in the image view until the offer image loads.
            PicassoCache.getPicassoInstance(context).load(offer.getMain_image()).placeholder(R.drawable.placeholder_small).into(((ViewHolder) holder).offerImg);
            String content = context.getString(R.string.unlocking_text);

            // Any positive locked value shows the unlocking text instead of the offer's
            // description.
            if (offer.getLocked() > 0) {
                ((ViewHolder) holder).offerDesc.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
            } else {
                ((ViewHolder) holder).offerDesc.loadDataWithBaseURL("", offer.getDescription(), "text/html", "UTF-8", "");
            }

            //устанавливаем текст промокода и пр
            if (getItemViewType(position) == OfferViewType.ActivateByCode.getNumberType()) {
                if (((ViewHolder) holder).offerGetButton != null) {
                    // For code offers, the button shows the promo-code title minus its last
                    // character.
                    String promoText = context.getString(R.string.cell_promocode_title);
                    ((ViewHolder) holder).offerGetButton.setText(promoText.substring(0, promoText.length() - 1));
                }

            } else if (((ViewHolder) holder).offerGetButton != null) {
                // Sets button state from the remaining time. A positive value disables the button
                // while the countdown runs, and stopTimer re-enables it. Exactly -1 shows the
                // label but stays disabled. Anything else enables it, including a wait that has
                // already elapsed and so gives negative milliseconds.
                if (timeToActivate > 0) {
                    ((ViewHolder) holder).offerGetButton.setEnabled(false);
                } else if (timeToActivate == -1) {
                    ((ViewHolder) holder).offerGetButton.setText(offer.getActivate_button());
                    ((ViewHolder) holder).offerGetButton.setEnabled(false);
                } else {
                    ((ViewHolder) holder).offerGetButton.setText(offer.getActivate_button());
                    ((ViewHolder) holder).offerGetButton.setEnabled(true);
                }

                // A locked offer keeps the button disabled whatever the timer says.
                if (offer.getLocked() == 1) {
                    ((ViewHolder) holder).offerGetButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // The offer's action doubles as the view type, both for choosing the layout (-1) and for
        // the ActivateByCode check (1).
        return offers.get(position).getAction();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    /**
     * Called when a row's countdown ends: the button is re-enabled with the activate label, the
     * timer text is cleared and the timer layer hidden.
     */
    private void stopTimer(ViewHolder holder, Offer offer) {
        if (holder.offerGetButton != null) {
            holder.offerGetButton.setEnabled(true);
        }
        holder.offerGetButton.setText(offer.getActivate_button());
        if (holder.timerText != null) {
            holder.timerText.setText("");
        }
        holder.timerLayer.setVisibility(View.GONE);
        setLayers(holder, true);

    }

    /**
     * Splits the remaining time into days and h:m:s. For 90061000 ms: time 90061, minutes
     * 90061/3600 = 25, days 25/24 = 1, minutes then 90061 − 86400 = 3661, printed as 1 day and
     * 01:01:01. Below one day only the h:m:s part is shown.
     */
    private void updateTimer(ViewHolder holder, long millisUntilFinished) {
        try {
            // The offer is looked up by the holder's current adapter position; a detached holder's
            // -1 or a stale index throws, and the catch below only logs it.
            if (offers.get(holder.getAdapterPosition()).getTimeToActivate() > 0) {
                long time = millisUntilFinished / 1000;
                long minutes = time / 3600;
                long days = minutes / 24;
                minutes = time - days * 3600 * 24;
                if (days > 0) {
                    if (holder.offerGetButton != null) {
                        holder.offerGetButton.setText(String.format("%2d " + context.getString(R.string.day) + " %02d:%02d:%02d", days,
                                minutes / 3600,
                                (minutes % 3600) / 60,
                                minutes % 60));
                    }
                    if (holder.timerText != null) {
                        holder.timerText.setText(String.format("%2d" + context.getString(R.string.day) + " %02d:%02d:%02d", days,
                                minutes / 3600,
                                (minutes % 3600) / 60,
                                minutes % 60));
                    }
                } else {
                    if (holder.offerGetButton != null) {
                        holder.offerGetButton.setText(String.format("%02d:%02d:%02d",
                                minutes / 3600,
                                (minutes % 3600) / 60,
                                minutes % 60));
                    }
                    if (holder.timerText != null) {
                        holder.timerText.setText(String.format("%02d:%02d:%02d",
                                minutes / 3600,
                                (minutes % 3600) / 60,
                                minutes % 60));
                    }
                }

                holder.timerLayer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("debug", e.toString());
        }
    }

    private void setLayers(ViewHolder holder, boolean flag) {
    }

    /**
     * Event listeners
     */
    public void setOnItemClickListener(RecyclerOnClickListener clickListener) {
        //init the item click listener
        mItemClickListener = clickListener;
    }

    /**
     * Вызвать фильтрацию
     */
    @Override
    public Filter getFilter() {
        return new OfferFilter(this, offers);
    }

    /**
     * Анимация для разворота
     *
     * @param v      View
     * @param invert инверсия направления поворота
     */
    public void rotate(View v, boolean invert) {
        final float from = 0;
        final float to = 180;
        Log.e("Anim", "Start");

        Animation rotate;
        if (!invert) {
            rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(to, from, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotate.setDuration(250);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        v.startAnimation(rotate); // соответственно, запускаем
    }
}
