/*
 * Feeds a ViewPager2 from a plain list of fragments: createFragment returns the instance stored at
 * the page index and getItemCount is the list size, so pages appear in the order fragments were
 * added.
 */
package app.playlist.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> listFragment = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int i) {
        Object obj = this.listFragment.get(i);
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return this.listFragment.size();
    }

    /**
     * Only appends and does not notify the adapter, so fragments should be added before the pager
     * reads the count.
     */
    public final void addFragments(List<? extends Fragment> fragments) {
        listFragment.addAll(fragments);
    }
}
