/*
 * Pairs an original annotated text with its substitution, a flag for which is shown, and an
 * optional paragraph layout state. Equality and hashing cover all four fields, so toggling the
 * flag or attaching a layout state changes both results.
 */
package app.text;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.internal.Intrinsics;

public final class TextSubstitution {
    public ParagraphLayoutState layoutCache;
    public final AnnotatedString original;
    public AnnotatedString substitution;
    public boolean showingSubstitution;

    public TextSubstitution(AnnotatedString original, AnnotatedString substitution) {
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
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        // ParagraphLayoutState does not override equals, so two substitutions match on this field
        // only when they share the same layout state instance or both have none.
        return Intrinsics.areEqual(this.original, textSubstitution.original) && Intrinsics.areEqual(this.substitution, textSubstitution.substitution) && this.showingSubstitution == textSubstitution.showingSubstitution && Intrinsics.areEqual(this.layoutCache, textSubstitution.layoutCache);
    }

    @Override
    public final int hashCode() {
        // The usual multiply-by-31 hash in field order; original and substitution must be non-null
        // because hashCode is called on them directly.
        int hash = ((this.substitution.hashCode() + (this.original.hashCode() * 31)) * 31 + Boolean.hashCode(this.showingSubstitution)) * 31;
        ParagraphLayoutState paragraphLayoutState = this.layoutCache;
        // No layout state contributes 0; otherwise its identity-based hash is used, so the result
        // can change once a layout state is attached.
        return hash + (paragraphLayoutState == null ? 0 : paragraphLayoutState.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.showingSubstitution + ", layoutCache=" + this.layoutCache + ')';
    }
}
