/*
 * Inflates dialog_create_new_playlist and binds its name field and three text views, or fails at
 * once if any of them is absent. inflate is the entry point. It inflates the layout, looks up each
 * child by ID in a fixed order, and hands the four views plus the root to the constructor. getRoot
 * later returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavia.player.R;

public final class CreatePlaylistDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order. cancelButton, createButton and titleText are all
   * TextView, so passing them in another order compiles but binds the wrong views.
   */
  public CreatePlaylistDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText nameInput, @NonNull TextView cancelButton,
      @NonNull TextView createButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.createButton = createButton;
    this.titleText = titleText;
  }

  @NonNull
  public static CreatePlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group.
    View rootView = inflater.inflate(R.layout.dialog_create_new_playlist, null, false);
    // id always holds the ID just looked up, so after a break it names the first missing view. For
    // example, if tvCancel is absent, the block stops there and the message names R.id.tvCancel.
    int id;
    missingId: {
      id = R.id.edtPlaylistName;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvCreatePlayList;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's root element must be a CardView or this cast
      // throws.
      return new CreatePlaylistDialogBinding((CardView) rootView, nameInput, cancelButton,
          createButton, titleText);
    }
    // Reached only through a break. The local String shares its name with the block label, which
    // Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
