/*
 * Pairs a SuggestionType with a title, both non-null at construction, and compares by value:
 * equals and hashCode use both fields.
 */
package suggestion;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItem {
    public SuggestionType type;
    public String title;

    public SuggestionItem(
            SuggestionType type,
            String title) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a SuggestionItem
        // with an equal type and an equal title.
        if (this != other) {
            if (other instanceof SuggestionItem) {
                SuggestionItem otherSuggestionItem = (SuggestionItem) other;
                if (Intrinsics.areEqual(this.type,
                        otherSuggestionItem.type)) {
                    if (Intrinsics.areEqual(this.title,
                            otherSuggestionItem.title))
                        return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        SuggestionType type = this.type;
        // The hash is type hash times 31 plus title hash. The fields are public and mutable, so
        // changing one while the item is a hash-set entry or map key changes its hash.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String title = this.title;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SuggestionItem(type=" + this.type + ", title=" + this.title + ")";
    }

    public enum SuggestionType {
        RECENT,
        ONLINE
    }
}
