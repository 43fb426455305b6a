/*
 * Draws the options card shown for one profile: its avatar, its upper-cased name, and Edit and
 * Delete buttons. Both buttons check the caller-owned areButtonsReady flag when clicked, so
 * presses made before the caller sets it to true do nothing. Edit calls onEdit directly, while
 * Delete only sets the shared showDeleteConfirmation state to true, leaving the confirmation and
 * deletion to whatever observes that state. The editRequester is attached to the Edit button so
 * the caller can move focus onto it.
 */
package com.galvelin.app.ui.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.addons.VoidButton

/**
 * areButtonsReady and showDeleteConfirmation are MutableState objects owned by the caller. This
 * class reads the first and writes the second, and never resets either.
 */
internal class ProfileOptionsDialogContent(
    private val profile: ProfileEntity,
    private val onEdit: () -> Unit,
    private val editRequester: FocusRequester,
    private val areButtonsReady: MutableState<Boolean>,
    private val showDeleteConfirmation: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .width(400.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color.Black, RectangleShape)
                .border(2.dp, Color(0xFF333333), RoundedCornerShape(24.dp))
                .padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The avatar source comes from ProfileAssets using the profile's avatarRef. The
                // request is sized to 300 by 300 pixels, cropped to fill an 80dp circle, and fades
                // in when loaded. No content description is set, so accessibility services treat
                // the image as decorative.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(ProfileAssets.getAvatarSource(profile.avatarRef))
                        .size(300, 300)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .border(2.dp, MaterialTheme.colorScheme.primary, CircleShape),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = profile.name.uppercase(),
                    color = Color.White,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // Clicks are ignored until the buttons are ready.
                VoidButton(
                    text = "Edit Profile",
                    onClick = remember(onEdit) { { if (areButtonsReady.value) onEdit() } },
                    modifier = Modifier.fillMaxWidth(),
                    isSelected = false,
                    focusRequester = editRequester,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Unlike Edit, this click does not delete anything: once the buttons are ready it
                // sets showDeleteConfirmation to true, and the caller's code observing that state
                // takes over. The flag is read at click time, so a later change to areButtonsReady
                // takes effect without rebuilding the remembered lambda.
                VoidButton(
                    text = "Delete Profile",
                    onClick = remember { { if (areButtonsReady.value) showDeleteConfirmation.value = true } },
                    modifier = Modifier.fillMaxWidth(),
                    isSelected = false,
                    isDestructive = true,
                )
            }
        }
    }
}
