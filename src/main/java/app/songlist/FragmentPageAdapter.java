/*
 * Feeds a ViewPager2 from a list of ready fragment instances. The page count is the list's size
 * and createFragment returns the stored instance at that position, so listFragment must be filled
 * before the pager asks for pages.
 */
package app.songlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    @NonNull
    public ArrayList<Fragment> listFragment = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.listFragment.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return this.listFragment.get(position);
    }

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
