/*
 * Feeds a RecyclerView of main-page sections, turning each TypedMainPage into either a slider row
 * or a titled collection row depending on its type string. getItemViewType picks view type 0 for
 * "slider" and 1 for anything else. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder builds a fresh inner adapter from the section's cluster objects. The click
 * listener stored here reaches only holders and inner adapters created or bound after it is set.
 * Slider rows run their own timer that steps the pager every five seconds on the UI thread, which
 * needs the context to be a MainActivity.
 */
package cards.digitalstar.digitalstarandroid.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.custom.CollectionClusterView;
import cards.digitalstar.digitalstarandroid.listener.RecyclerOnClickListener;
import cards.digitalstar.digitalstarandroid.model.TypedMainPage;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    List<TypedMainPage> collections = new ArrayList<>();
    Context             context;
    private RecyclerOnClickListener mItemClickListener;




    public AllActionsAdapter( Context context,List<TypedMainPage> collections )
    {
        this.collections = collections;
        this.context = context;
    }

    public RecyclerOnClickListener getItemClickListener()
    {
        return mItemClickListener;
    }

    public void setItemClickListener( RecyclerOnClickListener mItemClickListener )
    {
        this.mItemClickListener = mItemClickListener;
    }

    public List<TypedMainPage> getCollections()
    {
        return collections;
    }

    /**
     * Swaps the list reference only, so the caller must notify the adapter afterwards for the rows
     * to change.
     */
    public void setCollections( List<TypedMainPage> collections )
    {
        this.collections = collections;
    }

    /**
     * getItemViewType only returns 0 or 1, so each call takes one of the two cases below.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {

        RecyclerView.ViewHolder holder       = null;

        View                    card         = null;
        switch( viewType )
        {
            case 0:
            {

                card = LayoutInflater.from( parent.getContext() )
                        .inflate( R.layout.all_actions_slider, parent, false );

                holder =   new SliderViewHolder(card,mItemClickListener);

                break;
            }
            case 1:
            {

                card = LayoutInflater.from( parent.getContext() )
                        .inflate( R.layout.all_actions_collect_item, parent, false );

                holder =   new CollectionViewHolder(card,mItemClickListener);

                break;
            }
        }

        return holder;
    }

    @Override public void onBindViewHolder( RecyclerView.ViewHolder holder, int position )
    {

        switch( holder.getItemViewType() )
        {
            case 0:
            {

                ((SliderViewHolder) holder).topViewPageAdapter =  new TopViewPageAdapter(context,collections.get( position ).getClusterObjects() );
                ((SliderViewHolder) holder).viewPager.setClipChildren( false );
                // Replaces the listener of an earlier bind instead of adding another one.
                ((SliderViewHolder) holder).viewPager.clearOnPageChangeListeners();
                ((SliderViewHolder) holder).viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
                    @Override public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
                    {

                    }
                    @Override public void onPageSelected( int position )
                    {

                    }
                    @Override public void onPageScrollStateChanged( int state )
                    {

                    }
                } );
                ((SliderViewHolder) holder).topViewPageAdapter.setRecyclerOnClickListener( mItemClickListener );
                ((SliderViewHolder) holder).viewPager.setAdapter(((SliderViewHolder) holder).topViewPageAdapter);

                break;
            }
            // Each bind makes a new CollectionsAdapter for this section and attaches it to the
            // cluster view's inner list, so a recycled holder shows the new section instead of the
            // old one.
            case 1:
            {

                ((CollectionViewHolder) holder).clusterAdapter = new CollectionsAdapter( collections.get( position )
                        .getClusterObjects(),context );
                ((CollectionViewHolder) holder).clusterAdapter.setOnItemClickListener( mItemClickListener );
                ((CollectionViewHolder) holder).collectView.getRecyclerView()
                        .setAdapter(((CollectionViewHolder) holder).clusterAdapter);
                ((CollectionViewHolder) holder).clusterAdapter.notifyDataSetChanged();
                ((CollectionViewHolder) holder).collectView.setTitle( collections.get( position ).getTitle() );

                break;
            }
        }

    }

    /**
     * The type match is case-sensitive, and equals is called on getType, so each section needs a
     * non-null type. For example, "slider" gives 0, while "Slider" or "grid" gives 1.
     */
    @Override public int getItemViewType( int position )
    {

        if(  collections.get( position ).getType().equals( "slider" ) )
        {
            return 0;
        }
        else
        {
            return 1;
        }

    }

    @Override public int getItemCount()
    {
        return collections.size();
    }

    /**
     * Row holding an auto-advancing ViewPager; its timer's lifetime follows the row's attachment
     * to a window.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder
    {

        private Timer sliderTimer;
        TopViewPageAdapter topViewPageAdapter;

        @BindView( R.id.actions_viewpager )
        ViewPager viewPager;

        private RecyclerOnClickListener listener;

        public SliderViewHolder( View itemView, RecyclerOnClickListener listener )
        {
            super( itemView );
            ButterKnife.bind( this, itemView );
            this.listener = listener;
            pageSwitcher( 5 );
            // The timer runs only while the row is in a window: it stops when the row leaves, as
            // when the list or the screen goes away, and starts again when the row comes back.
            itemView.addOnAttachStateChangeListener( new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow( View v )
                {
                    // The constructor has already started a timer, so the first attach must not
                    // start a second one. Only a row that was detached earlier, and so has a null
                    // timer, restarts here.
                    if ( sliderTimer == null )
                    {
                        pageSwitcher( 5 );
                    }
                }
                @Override public void onViewDetachedFromWindow( View v )
                {
                    // Nulling the field lets the next attach pass the check above and start a
                    // fresh timer.
                    sliderTimer.cancel();
                    sliderTimer = null;
                }
            } );
        }

        /**
         * The task first runs at once and then every seconds × 1000 ms, so 5 gives 5000 ms. The
         * field is overwritten, so callers invoke this only when no timer is running.
         */
        public void pageSwitcher( int seconds )
        {
            sliderTimer = new Timer();
            sliderTimer.scheduleAtFixedRate( new RemindTask(), 0, seconds * 1000 );
        }

        /**
         * Runs on the Timer's background thread, so all pager changes are posted to the UI thread
         * through the activity.
         */
        class RemindTask extends TimerTask
        {

            @Override public void run()
            {


                ((MainActivity) context).runOnUiThread( new Runnable() {
                    @Override public void run()
                    {

                        // Skips the tick while the pager has no adapter yet or its section has no
                        // pages.
                        if ( viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0 )
                        {
                            // Advances one page and wraps after the last one: with 3 pages the
                            // current item goes 0, 1, 2, 0.
                            if ( viewPager.getCurrentItem() != viewPager
                                    .getAdapter()
                                    .getCount() - 1 )
                            {

                                viewPager.setCurrentItem( viewPager.getCurrentItem() + 1 );
                            }
                            else
                            {

                                viewPager.setCurrentItem( 0 );
                            }
                        }

                    }
                } );


            }
        }
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder
    {




        CollectionsAdapter clusterAdapter;

        @BindView( R.id.item_collection )
        CollectionClusterView collectView;
        private RecyclerOnClickListener listener;

        public CollectionViewHolder( View itemView, RecyclerOnClickListener listener )
        {
            super( itemView );
            ButterKnife.bind( this, itemView );
            this.listener = listener;
        }
    }
}
