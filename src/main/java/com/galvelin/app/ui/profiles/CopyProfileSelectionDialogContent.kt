/*
 * Renders a fixed-width modal card that lists profiles whose configuration can be copied into a
 * named target profile. The caller supplies the candidate list, a loading flag and two callbacks.
 * Tapping a profile button hands that ProfileEntity to onSelectProfile, and Back calls onBack.
 * While isLoading is true every button, Back included, is disabled, so nothing can be chosen twice
 * during a copy.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.addons.VoidButton

internal class CopyProfileSelectionDialogContent(
    private val targetProfileName: String,
    private val sourceProfiles: List<ProfileEntity>,
    private val isLoading: Boolean,
    private val onBack: () -> Unit,
    private val onSelectProfile: (ProfileEntity) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clip comes before background so the black fill follows the 24dp rounded corners. The
        // border reuses the same shape, and padding is applied last so the 32dp inset sits inside
        // the border.
        Box(
            modifier = Modifier
                .width(560.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color.Black, RectangleShape)
                .border(2.dp, Color(0xFF333333), RoundedCornerShape(24.dp))
                .padding(32.dp),
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "Copy Configuration",
                    color = Color.White,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "Select the profile to copy into \"$targetProfileName\".",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(20.dp))

                // An empty list shows only this message. The Back button below is rendered in
                // either branch.
                if (sourceProfiles.isEmpty()) {
                    Text(
                        text = "No available profiles to copy.",
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    // Draws one full-width button per profile, in list order, each followed by a
                    // 10dp spacer. The click lambda is remembered per profile and rebuilt only
                    // when the callback or that profile changes, so it always passes the profile
                    // it was drawn for.
                    sourceProfiles.forEach { profile ->
                        VoidButton(
                            text = profile.name,
                            onClick = remember(onSelectProfile, profile) { { onSelectProfile(profile) } },
                            modifier = Modifier.fillMaxWidth(),
                            isEnabled = !isLoading,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

                VoidButton(
                    text = "Back",
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = !isLoading,
                )
            }
        }
    }
}
