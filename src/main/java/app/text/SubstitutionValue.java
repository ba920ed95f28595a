/*
 * A value object pairing an original string with its substitution, a flag for which of the two is
 * shown, and an optional layout cache. Equality and hashing cover all four fields, so toggling the
 * flag or attaching a cache changes both results.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class SubstitutionValue {
    public TextLayoutCache layoutCache;
    public final String original;
    public String substitution;
    public boolean showingSubstitution;

    public SubstitutionValue(String original, String substitution) {
        this.original = original;
        this.substitution = substitution;
        this.showingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubstitutionValue)) {
            return false;
        }
        SubstitutionValue substitutionValue = (SubstitutionValue) obj;
        // Null-tolerant comparisons, so two values without a cache compare equal on the other
        // three fields.
        return Intrinsics.areEqual(this.original, substitutionValue.original) && Intrinsics.areEqual(this.substitution, substitutionValue.substitution) && this.showingSubstitution == substitutionValue.showingSubstitution && Intrinsics.areEqual(this.layoutCache, substitutionValue.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Builds the usual multiply-by-31 hash in field order: original, substitution, flag, then
        // the cache. Substitution and original must be non-null here, since hashCode is called on
        // them directly.
        int hash = ((this.substitution.hashCode() + (this.original.hashCode() * 31)) * 31 + Boolean.hashCode(this.showingSubstitution)) * 31;
        TextLayoutCache cache = this.layoutCache;
        // An absent cache contributes 0.
        return hash + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.showingSubstitution + ", layoutCache=" + this.layoutCache + ')';
    }
}
