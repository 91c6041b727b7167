package app.songlist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages are exactly the fragments in fragments, in list order.
 */
public final class FragmentPageAdapter extends FragmentStateAdapter {
    @NonNull
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance; fragments must hold an entry for every position below
        // getItemCount.
        return this.fragments.get(position);
    }

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
