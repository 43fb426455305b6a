package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.ThemeEntity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The profile composables called again with an explicit composer, as their restart lambdas do.
 * Kotlin cannot call a composable that way, so these forward to the real ones, with the captured
 * changed flags forced to recompose.
 */
public final class ProfileScreenCalls {
  private ProfileScreenCalls() {
  }

  private static int force(int flags) {
    return RecomposeScopeImplKt.updateChangedFlags(flags | 1);
  }

  public static void GetStartedButton(Function0 onClick, FocusRequester focusRequester, Composer composer, int flags) {
    ProfileScreenKt.GetStartedButton(onClick, focusRequester, composer, force(flags));
  }

  public static void UploadFromPhoneCard(Function0 onClick, FocusRequester focusRequester, Composer composer, int flags) {
    ProfileScreenKt.UploadFromPhoneCard(onClick, focusRequester, composer, force(flags));
  }

  public static void OptionSelector(String title, List options, boolean enabled, Function1 onSelect, Function0 onBack,
      Function0 onDismiss, Composer composer, int flags) {
    ProfileScreenKt.OptionSelector(title, options, enabled, onSelect, onBack, onDismiss, composer, force(flags));
  }

  public static void DeleteProfileConfirmation(String message, boolean enabled, Function0 onConfirm, Function0 onCancel,
      Function0 onDismiss, Composer composer, int flags) {
    ProfileScreenKt.DeleteProfileConfirmation(message, enabled, onConfirm, onCancel, onDismiss, composer, force(flags));
  }

  public static void ProfileCard(ProfileEntity profile, Function0 onClick, Function0 onLongClick, FocusRequester focusRequester,
      Composer composer, int flags, int defaults) {
    ProfileScreenKt.ProfileCard(profile, onClick, onLongClick, focusRequester, composer, force(flags), defaults);
  }

  public static void AddProfileCard(Function0 onClick, FocusRequester focusRequester, Composer composer, int flags, int defaults) {
    ProfileScreenKt.AddProfileCard(onClick, focusRequester, composer, force(flags), defaults);
  }

  public static void ThemePickItem(ThemeEntity theme, Function0 onClick, FocusRequester focusRequester, Function0 onFocused,
      Composer composer, int flags, int defaults) {
    ProfileScreenKt.ThemePickItem(theme, onClick, focusRequester, onFocused, composer, force(flags), defaults);
  }

  public static void ProfileSelectorView(List profiles, Function1 onProfileSelected, Function0 onAddProfile, Function1 onEdit,
      Function1 onDelete, ProfileViewModel viewModel, Composer composer, int flags) {
    ProfileScreenKt.ProfileSelectorView(profiles, onProfileSelected, onAddProfile, onEdit, onDelete, viewModel, composer, force(flags));
  }

  public static void WizardAvatarStep(Function1 onAvatarChanged, Function0 onBack, Composer composer, int flags) {
    ProfileScreenKt.WizardAvatarStep(onAvatarChanged, onBack, composer, force(flags));
  }

  public static void WizardThemeStep(Function1 onThemeChanged, Function0 onBack, Composer composer, int flags) {
    ProfileScreenKt.WizardThemeStep(onThemeChanged, onBack, composer, force(flags));
  }

  public static void AvatarUploadDialog(Function0 onDismiss, Function1 onAvatarUploaded, Composer composer, int flags) {
    AvatarUploadDialogKt.AvatarUploadDialog(onDismiss, onAvatarUploaded, composer, force(flags));
  }
}
