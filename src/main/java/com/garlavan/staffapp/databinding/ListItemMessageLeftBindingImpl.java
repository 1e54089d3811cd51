/*
 * Builds the left-side message binding, which has one included layout. The static tables tell
 * mapBindings to put the new-messages row's binding in slot 1 and the id'd views in slots 2 to 9,
 * and the constructor casts them into the parent's fields. Every lifecycle step is also passed to
 * the nested newIndicator binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the child, so the included row refreshes
 * along with its parent. The dirty flag for this binding alone is guarded by the instance lock.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class ListItemMessageLeftBindingImpl extends ListItemMessageLeftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the ten slots and indexed by the slot of the including parent.
    // Here the root at slot 0 includes new_messages_row, whose binding is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0,
        new String[] {"new_messages_row"},
        new int[] {1},
        new int[] {R.layout.new_messages_row});
    sViewsWithIds = new SparseIntArray();
    // Id'd views take slots 2 to 9, after the root at 0 and the included row at 1.
    sViewsWithIds.put(R.id.userIcon, 2);
    sViewsWithIds.put(R.id.usernameTxt, 3);
    sViewsWithIds.put(R.id.chatTxt, 4);
    sViewsWithIds.put(R.id.longChatTxt, 5);
    sViewsWithIds.put(R.id.messageImg, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.videoRL, 8);
    sViewsWithIds.put(R.id.dateTxt, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListItemMessageLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, the included row and eight id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ListItemMessageLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is passed here, where the sibling bindings pass 0. Each cast reads
    // its table slot rather than its argument position. For example, chatTxt comes from slot 4,
    // dateTxt from slot 9 and newIndicator from slot 1.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (com.garlavan.staffapp.databinding.NewMessagesRowBinding) bindings[1]
      , (android.widget.ProgressBar) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.RelativeLayout) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links newIndicator to this binding as its container, so the library runs the row's rebinds
    // as part of this binding's.
    setContainedBinding(this.newIndicator);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated before the rebind request so that it is also dirty when
    // executeBindings reaches it.
    newIndicator.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included row counts as pending for the whole item, even when this
    // binding's own flag is clear.
    if (newIndicator.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included row observes on its parent's lifecycle.
    newIndicator.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flag is cleared and outside the lock, so the child's bindings execute without
    // holding this binding's monitor.
    executeBindingsOn(newIndicator);
  }

  /**
   * All bits set reports pending until the first executeBindings, though hasPendingBindings also
   * checks the child.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
