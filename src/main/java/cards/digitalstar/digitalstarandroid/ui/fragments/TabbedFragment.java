/*
 * Hosts three offer lists as pages of a view pager tied to the hosting activity's tab bar, and
 * opens the categories screen when the activity's header text is tapped. onCreateView binds the
 * pager, finds the tab bar and header in the activity's layout rather than in its own, and then
 * fills the pager. onResume shows the support action bar, so the host must be a MainActivity.
 */
package cards.digitalstar.digitalstarandroid.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.adapter.ViewPagerAdapter;
import cards.digitalstar.digitalstarandroid.custom.SelectiveViewPager;
import cards.digitalstar.digitalstarandroid.ui.activity.CategoriesActivity;
import cards.digitalstar.digitalstarandroid.ui.activity.MainActivity;

public class TabbedFragment extends Fragment {

    ActionBarDrawerToggle toggle;
    TextView headerMenu;
    @BindView(R.id.main_viewpager)
    SelectiveViewPager viewPager;
    TabLayout tabLayout;
    TabLayout tabLayout2;


    public static TabbedFragment newInstance() {
        TabbedFragment tabbedFragment = new TabbedFragment();
        return tabbedFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabbed, container, false);
        ButterKnife.bind(this, view);

        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);       // включение обработки нажатий


        // Both views are looked up in the activity's content, so this needs an activity whose
        // layout is already set and contains these ids.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        headerMenu = (TextView) getActivity().findViewById(R.id.header_menu);
        headerMenu.setOnClickListener(v -> menuProcessed());

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild any page's view.
        viewPager.setOffscreenPageLimit(3);
        setupViewPager(viewPager);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getSupportActionBar().show();
    }

    private void menuProcessed() {
        Intent intent = new Intent(getActivity(), CategoriesActivity.class);
        // The header's current text is passed along as the title extra.
        intent.putExtra("title", headerMenu.getText());
        startActivity(intent);
    }

    /**
     * The order of addFragment calls sets the tab order: all, starter, then the constant offers.
     * The pages are added through the child fragment manager, so they belong to this fragment.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AllActionsFragment.newInstance(), getString(R.string.cluster_cat_all).toUpperCase());
        adapter.addFragment(StarterPackFragment.newInstance(), getString(R.string.cluster_cat_starter).toUpperCase());
        adapter.addFragment(MyOffersFragment.newInstance("persist", false), getString(R.string.cluster_cat_const).toUpperCase());

        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Builds a custom tab view carrying the constant-offers title, centered horizontally in
        // its tab.
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        TextView textView = (TextView) tabOne.findViewById(R.id.tab_text);
        textView.setText(getString(R.string.cluster_cat_const).toUpperCase());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tabOne.setLayoutParams(lp);

        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom view is
        // attached only afterwards. getTabCount() minus 1 picks index 2, the third tab, which is
        // the constant-offers page.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(tabLayout.getTabCount() - 1).setCustomView(tabOne);
    }
}
