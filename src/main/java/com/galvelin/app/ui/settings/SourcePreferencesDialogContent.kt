/*
 * Builds the body of a settings dialog in which the user types comma-separated words for hiding
 * sources, as a single-line text field whose text lives in the caller's dialogInput state. Typing
 * writes through a remembered value handler into that state. Pressing Done uses a remembered
 * action built from the view model, the profile and both states. The companion's
 * onExcludePhrasesDone saves the text for the profile's id and then clears showExcludeDialog. The
 * decoration box and the one-time focus effect are separate function objects that carry the same
 * state and focus requester.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvelin.app.data.model.ProfileEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Content of the dialog that edits the profile's source exclude phrases. */
class SourcePreferencesDialogContent(
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val focusRequester: FocusRequester,
    private val dialogInput: MutableState<String>,
    private val showExcludeDialog: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * changed is masked with 0x11. For 0x10 the result is 16, so a skipping composer jumps to the
     * group end and Content is not run. For 0x11 the result is 17, and for 0x00 it is 0, so both
     * of those recompose.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed: let the composer skip this group.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        composeWith(composer) { Content() }
    }

    @Composable
    private fun Content() {
        Text("Sources containing these words will be hidden. Comma-separated.", Modifier.padding(bottom = 16.dp), color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.bodySmall)
        // Reading the state during composition subscribes this group to it, so each write from the
        // value handler recomposes the field with the new text.
        val inputText = dialogInputValue(dialogInput)
        val inputStyle = MaterialTheme.typography.bodyMedium.copy(color = Color.White, fontSize = 14.sp)
        val baseColor = Color.White
        val cursorBrush = SolidColor(baseColor)
        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        // Remembered "done" action; recreated when the view model or profile changes.
        val doneAction = remember(viewModel, currentProfile) {
            // Keyed only on the view model and profile, so switching profile builds a new action
            // bound to the new id, while other recompositions reuse the same object.
            SettingsResultLambda(viewModel, currentProfile, dialogInput, showExcludeDialog, 1) as KeyboardActionScope.() -> Unit
        }
        val keyboardActions = KeyboardActions(onDone = doneAction)
        // The focusRequester modifier is attached during composition, so it is in place before the
        // launched effect below asks for focus.
        val fieldModifier = Modifier.fillMaxWidth(1.0f).background(baseColor.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
            .padding(12.dp, 12.dp).focusRequester(focusRequester)
        // Remembered with no keys, so one handler instance is kept while this composition lives
        // and BasicTextField gets a stable callback.
        val valueChangeAction = remember { SettingsValueHandler(dialogInput, 7) as (String) -> Unit }
        BasicTextField(
            inputText, valueChangeAction, fieldModifier, textStyle = inputStyle, keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions, singleLine = true, cursorBrush = cursorBrush,
            decorationBox = SourcePreferencesDialogContent3(dialogInput) as @Composable (@Composable () -> Unit) -> Unit,
        )
        // A constant key makes the focus block run once when Content enters the composition; it is
        // not restarted on recomposition and is cancelled when Content leaves.
        val effectKey = Unit
        val focusEffectBlock = remember { SourcePreferencesDialogContent5(focusRequester, null) }
        LaunchedEffect(effectKey, focusEffectBlock)
    }

    companion object {
        @JvmStatic
        fun onDialogInputChanged(dialogInput: MutableState<String>, value: String): Unit? {
            setDialogInputValue(dialogInput, value)
            return Unit
        }

        @JvmStatic
        fun onExcludePhrasesDone(viewModel: SettingsViewModel, currentProfile: ProfileEntity, dialogInput: MutableState<String>, showExcludeDialog: MutableState<Boolean>, actionScope: KeyboardActionScope): Unit? {
            viewModel.updateSourceExcludePhrases(currentProfile.id, dialogInputValue(dialogInput))
            setShowExcludeDialog(showExcludeDialog, false)
            return Unit
        }
    }
}

/** The placeholder-decorated text field box of the exclude phrases input. */
class SourcePreferencesDialogContent3(private val dialogInput: MutableState<String>) : (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // innerTextField arrives in its raw (Composer, Int) form and is cast back to a composable
        // lambda so SourcePreferenceInputField can place it, alongside the same dialogInput state
        // as the field.
        composeWith(composer) { SourcePreferenceInputField(dialogInput, innerTextField as @Composable () -> Unit) }
    }
}

/** Focuses the exclude phrases input once the dialog shows. */
class SourcePreferencesDialogContent5(
    private val focusRequester: FocusRequester,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside the coroutine that LaunchedEffect in Content starts, using the requester
     * captured at construction; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = SourcePreferencesFocusEffect(focusRequester)
}

/**
 * Plain read of the state; inside composition it also registers the reader for recomposition.
 */
fun dialogInputValue(dialogInput: MutableState<String>): String = dialogInput.value

/**
 * Each write notifies every reader of dialogInput, including the text field above.
 */
fun setDialogInputValue(dialogInput: MutableState<String>, value: String) {
    dialogInput.value = value
}

/**
 * Writes the visibility flag that the caller owns; onExcludePhrasesDone passes false.
 */
fun setShowExcludeDialog(showExcludeDialog: MutableState<Boolean>, value: Boolean) {
    showExcludeDialog.value = value
}
