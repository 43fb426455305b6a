/*
 * Renders the search field as a single-line BasicTextField that shows the query from stateDelegate
 * and sends edits through a remembered callback built from viewModel. The focus properties, the
 * focus callback and the IME Search action are all built with keepFocusedDelegate, so they share
 * that one state. Key events go to a TopNavKeyInterceptor, and the placeholder decoration reads
 * the same stateDelegate.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

/**
 * Search text field of the search screen.
 */
@Suppress("UNCHECKED_CAST")
internal class SearchBarContent(
    private val searchInputFocusRequester: FocusRequester,
    private val entryRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: SearchViewModel,
    private val stateDelegate: State<SearchState>,
    private val keepFocusedDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading the state value here ties this composition to it, so a new query recomposes the
        // field.
        val query = stateDelegate.value.query
        // Remembered lambdas are recreated only when their inputs change.
        // The focus ones have no key: they read keepFocusedDelegate each time they run, so they
        // never go stale.
        // The field's first event, before it ever held focus, is no loss of focus and is passed over.
        val focusProperties = remember { SearchScreenPanelInvoker(keepFocusedDelegate, 0) as FocusProperties.() -> Unit }
        // One-element array kept across recompositions: the focus lambda below is recreated on
        // each recomposition, and the array lets it flip the flag without causing another one. The
        // flag turns true on the first gain of focus and never resets. For example, an unfocused
        // event, then a focused one, then an unfocused one forwards only the last two.
        val held = remember { booleanArrayOf(false) }
        val focusChanged = remember { SearchScreenPanelInvoker(keepFocusedDelegate, 1) as (FocusState) -> Unit }
        // The handler is rebuilt when any of its three inputs changes.
        val keyHandler = remember(entryRequester, isTopNav, drawerRequester) {
            TopNavKeyInterceptor(entryRequester, isTopNav, drawerRequester)
        }
        // The same white is used for the text and the cursor brush.
        val textColor = Color.White
        val searchInputTextStyle = MaterialTheme.typography.headlineMedium.copy(color = textColor, fontWeight = FontWeight.Normal)
        // Rebuilt only when keyboardController changes; keepFocusedDelegate is captured once.
        val keyboardAction = remember(keyboardController) {
            SearchScreenActionInvoker(keyboardController, keepFocusedDelegate, 3) as KeyboardActionScope.() -> Unit
        }
        val onQueryChange = remember(viewModel) { SearchScreenStringInvoker(viewModel, 2) as (String) -> Unit }
        // The field is controlled and always shows query, so typed text appears only after
        // onQueryChange leads to a new query in state.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusProperties(focusProperties)
                .focusRequester(searchInputFocusRequester)
                .onFocusChanged { if (it.isFocused) held[0] = true; if (held[0]) focusChanged(it) }
                .onKeyEvent(keyHandler),
            textStyle = searchInputTextStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = keyboardAction),
            singleLine = true,
            cursorBrush = SolidColor(textColor),
            decorationBox = { innerTextField -> SearchPlaceholderContent(stateDelegate)(innerTextField) },
        )
    }
}
