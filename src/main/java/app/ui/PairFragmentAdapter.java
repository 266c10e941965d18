/*
 * Supplies pager pages from a list of Pairs. The page count is the list size, and each page is the
 * second element of its pair.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Pair;

public final class PairFragmentAdapter extends FragmentStateAdapter {
   /**
    * A null list gives zero pages.
    */
   public List items;

   public PairFragmentAdapter(Fragment fragment) {
      super(fragment);
   }

   @Override
   public final Fragment createFragment(int position) {
      List items = this.items;
      Fragment fragment = null;
      if (items != null) {
         Pair pair = (Pair)items.get(position);
         if (pair != null) {
            fragment = (Fragment)pair.getSecond();
         }
      }

      // A null pair or a null second element yields a blank Fragment instead of null.
      if (fragment == null) {
         fragment = new Fragment();
      }

      return fragment;
   }

   @Override
   public final int getItemCount() {
      List items = this.items;
      return items != null ? items.size() : 0;
   }
}
