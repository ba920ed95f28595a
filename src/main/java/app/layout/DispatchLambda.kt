package app.layout

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import box.BoxLayout
import db.SqlQuery
import grid.GridItemScope
import icons.StatusIconsProvider
import shape.CornerShapes

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

// One Function4 class shared by several lambda bodies; `kind` selects which body runs.
class DispatchLambda(val payload: Any?, val kind: Int) :
    Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * `kind` decides how the four arguments are cast. Kind 0 and the default take (scope, index,
     * Composer, changed flags), and kind 1 takes the cursor factory arguments (database, driver,
     * edit table, query).
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val itemScope = p1 as androidx.compose.foundation.lazy.a_2?
            (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var changed1 = changed
            // When the bits under mask 14 are zero, the caller has not said whether itemScope
            // changed, so the composer is asked: 4 marks it changed and 2 marks it unchanged.
            if (((changed1 and 14) == 0)) {
                changed1 = changed1 or (if (composer.changed(itemScope)) 4 else 2)
            }
            // Recomposition is skipped only when the flags under mask 651 equal 130 (itemScope
            // reported unchanged) and the composer allows skipping.
            if (((changed1 and 651) == 130 && composer.skipping)) {
                composer.skipToGroupEnd()
            } else {
                // The trace start and end both sit in the non-skipped branch so they always pair.
                // The payload receives only the itemScope bits (changed1 and 14).
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1010194746,
                        changed1,
                        -1,
                        "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:58)",
                    )
                }
                (payload as (Any?, Any?, Any?) -> Any?).invoke(itemScope, composer, changed1 and 14)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }

        // Cursor factory: the SqlQuery's arguments are bound to the SQLiteQuery before the cursor
        // that runs it is built.
        1 -> {
            p1 as SQLiteDatabase?
            val cursorDriver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            val sqlQuery = payload as SqlQuery
            // query must not be null because `!!` throws on null. Binding has to happen before the
            // SQLiteCursor is constructed.
            sqlQuery.bindTo(androidx.room.x_2(query!!))
            SQLiteCursor(cursorDriver, editTable, query)
        }

        else -> {
            val items = p1 as GridItemScope?
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var changed1 = changed
            if ((changed and 14) == 0) {
                changed1 = changed1 or (if (composer.changed(items)) 4 else 2)
            }
            // The bits under mask 112 carry the index state: 32 means changed and 16 means
            // unchanged.
            if ((changed and 112) == 0) {
                changed1 = changed1 or (if (composer.changed(index)) 32 else 16)
            }
            // Skipping requires both the scope and the index to be reported unchanged, so the
            // masked flags must equal 146.
            if (((changed1 and 731) == 146 && composer.skipping)) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        699646206,
                        changed1,
                        -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)",
                    )
                }
                // payload must be a List of Map.Entry with LocalDate keys and numeric values. An
                // index outside the list throws.
                val day = (payload as List<*>).get(index) as Map.Entry<*, *>
                val date = day.key as LocalDate?
                val count = (day.value as Number).toInt()
                // Compared against the current date on every composition. A null date is never
                // today.
                val isToday = date == LocalDate.now()
                val companion = Modifier.Companion
                val modifier = androidx.compose.foundation.layout.b_2.e(companion)
                val shape = CornerShapes.rounded
                val modifier1 = ClipKt.clip(modifier, shape)
                // Count sets the cell colour: 3 or more gives error, 2 gives tertiary, 1 gives
                // primaryContainer, and anything else gives surfaceVariant at 30% alpha. Each
                // branch uses its own group key so switching branches does not reuse another
                // branch's slots.
                val targetColor = if (count >= 3) {
                    composer.startReplaceableGroup(604391898)
                    val v = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getError_0d7_KjU()
                    composer.endReplaceableGroup()
                    v
                } else if (count == 2) {
                    composer.startReplaceableGroup(604391984)
                    val v = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getTertiary_0d7_KjU()
                    composer.endReplaceableGroup()
                    v
                } else if (count == 1) {
                    composer.startReplaceableGroup(604392073)
                    val v = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimaryContainer_0d7_KjU()
                    composer.endReplaceableGroup()
                    v
                } else {
                    composer.startReplaceableGroup(604392179)
                    // Default mask 14 keeps red, green and blue from the source colour, so only
                    // alpha changes, to 0.3.
                    val v = Color.`copy_wmQWz5c$default`(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getSurfaceVariant_0d7_KjU(), 0.3f, 0f, 0f, 0f, 14, null)
                    composer.endReplaceableGroup()
                    v
                }
                val animatedColor = androidx.compose.foundation.a_2.e(modifier1, targetColor)
                val alignment = Alignment.Center
                // Groups 733328855 and -1323940314 close at the end of this branch in reverse
                // order. Adding or removing a start or end call unbalances the composition.
                composer.startReplaceableGroup(733328855)
                val rememberedMeasure: MeasurePolicy = BoxLayout.rememberMeasurePolicy(alignment, false, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeCompanion = ComposeUiNode.Companion
                val factory = nodeCompanion.Constructor
                val materializerOf = LayoutKt.modifierMaterializerOf(animatedColor)
                if (composer.applier !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // A node is created only while inserting. On recomposition the existing node is
                // reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updaterComposer = Updater.constructor_impl(composer)
                val setMeasurePolicy = androidx.compose.material3.a_2.j(nodeCompanion, updaterComposer, rememberedMeasure, updaterComposer, compositionLocalMap)
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (updaterComposer.inserting || updaterComposer.rememberedValue() != compositeKeyHash) {
                    androidx.compose.material3.a_2.v(compositeKeyHash, updaterComposer, compositeKeyHash, setMeasurePolicy)
                }
                androidx.compose.material3.a_2.x(
                    0,
                    materializerOf,
                    SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                    composer,
                    2058660585,
                )
                composer.startReplaceableGroup(1695738984)
                // Only cells with 3 or more entries get the 12dp white icon.
                if (count >= 3) {
                    val vector: ImageVector = StatusIconsProvider.icon()
                    val white = Color.Companion.getWhite_0d7_KjU()
                    IconKt.Icon_ww6aTOc(vector, null, androidx.compose.foundation.layout.e_2.m(companion, Dp.constructor_impl(12f)), white, composer, 3504, 0)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(604392928)
                // A 4dp primary dot marks today only when its count is 0, since any other count
                // already colours the cell.
                if (isToday && count == 0) {
                    BoxLayout.box(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.e_2.m(companion, Dp.constructor_impl(4f)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(), shape), composer, 0)
                }
                composer.endReplaceableGroup()
                // These end calls mirror the start calls above in reverse: content group, node,
                // then the two layout groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
    }
}
