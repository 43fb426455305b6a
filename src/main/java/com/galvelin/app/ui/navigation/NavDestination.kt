package com.galvelin.app.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.profiles.ProfileAssets
import com.galvelin.app.ui.profiles.ProfileAvatar
import com.galvelin.app.ui.theme.localRoundCorners

/** The places the drawer and the top bar lead to; the name is the label shown. */
enum class NavDestination {
    Home,
    Movies,
    Series,
    Search,
    Settings,
    Profile,
    Exit,
}

/** The destinations listed between the profile and Exit, in drawer/top bar order. */
internal val browseDestinations = listOf(
    NavDestination.Home,
    NavDestination.Movies,
    NavDestination.Series,
    NavDestination.Search,
    NavDestination.Settings,
)

internal val NavDestination.icon: ImageVector
    get() = when (this) {
        NavDestination.Home -> Icons.Filled.Home
        NavDestination.Movies -> Icons.Filled.Movie
        NavDestination.Series -> Icons.Filled.Tv
        NavDestination.Search -> Icons.Filled.Search
        NavDestination.Settings -> Icons.Filled.Settings
        NavDestination.Profile -> Icons.Filled.Person
        NavDestination.Exit -> Icons.AutoMirrored.Filled.ExitToApp
    }

/** Attaches the destination's requester from the shared map, when the map holds one. */
internal fun Modifier.destinationRequester(requesters: Map<NavDestination, FocusRequester>, destination: NavDestination): Modifier =
    requesters[destination]?.let { focusRequester(it) } ?: this

/** The item shape: rounded unless the profile turned round corners off. */
@Composable
internal fun navItemShape(): Shape = if (localRoundCorners.current) RoundedCornerShape(12.dp) else RectangleShape

/** The profile's avatar: its initial on a primary-tinted circle, ringed in primary while [highlighted]. */
@Composable
internal fun AvatarCircle(profile: ProfileEntity, highlighted: Boolean, size: Dp, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    // The profile's avatar as the profile screen draws it: a built-in one's gradient, or the upload.
    val builtIn = ProfileAssets.builtInColors(profile.avatarRef)
    Box(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(if (builtIn != null) Brush.verticalGradient(listOf(Color(builtIn.first), Color(builtIn.second))) else SolidColor(colors.primary.copy(alpha = 0.35f)))
            .border(2.dp, if (highlighted) colors.primary else Color.Transparent, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (builtIn != null) {
            Text(profile.name.take(1).uppercase(), color = Color.White, style = MaterialTheme.typography.titleMedium)
        } else {
            ProfileAvatar(profile.avatarRef, profile.name, Modifier.fillMaxSize())
        }
    }
}
