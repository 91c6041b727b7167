/*
 * List of SearchItem whose contains, indexOf, lastIndexOf and remove accept any Object but answer
 * not found (false or -1) for anything that is not a SearchItem, null included, without consulting
 * the list.
 */
package search;

import java.util.ArrayList;

public final class SearchResults extends ArrayList<SearchItem> {
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SearchItem) {
            // Matching uses SearchItem.equals, so an equal copy counts as present.
            return super.contains((SearchItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SearchItem) {
            return super.indexOf((SearchItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SearchItem) {
            return super.lastIndexOf((SearchItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof SearchItem) {
            return super.remove((SearchItem) obj);
        }
        return false;
    }
}
