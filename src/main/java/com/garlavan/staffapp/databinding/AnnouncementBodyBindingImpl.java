/*
 * Builds the announcement body binding, which nests the pdf view binding found at slot 6 of the
 * scanned tree. The constructor registers that child, and then invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it after handling this binding's own flag.
 * Because of this, a rebind or a lifecycle change on the parent reaches the included layout
 * without the caller touching it.
 */
package com.garlavan.staffapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlavan.staffapp.R;

public class AnnouncementBodyBindingImpl extends AnnouncementBodyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 12 slots that mapBindings fills below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Declares one include under the view at slot 0, the root: the tag announcement_pdf_view with
    // layout announcement_pdf_view goes into slot 6 as a child binding instead of a plain view.
    sIncludes.setIncludes(0,
        new String[] {"announcement_pdf_view"},
        new int[] {6},
        new int[] {R.layout.announcement_pdf_view});
    // Slot 6 is missing from the id map because the include above fills it; the ten ids take slots
    // 1 to 5 and 7 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.announcementNameTxt, 1);
    sViewsWithIds.put(R.id.timeTxt, 2);
    sViewsWithIds.put(R.id.announcementDescriptionTxt, 3);
    sViewsWithIds.put(R.id.icImage, 4);
    sViewsWithIds.put(R.id.imageLoading, 5);
    sViewsWithIds.put(R.id.tagView, 7);
    sViewsWithIds.put(R.id.lblCe, 8);
    sViewsWithIds.put(R.id.lblFe, 9);
    sViewsWithIds.put(R.id.expandTxt, 10);
    sViewsWithIds.put(R.id.icDelete, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AnnouncementBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root, ten id views and one included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AnnouncementBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 differs from the other layouts and is passed through;
    // onFieldChange still observes nothing.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (com.garlavan.staffapp.databinding.AnnouncementPdfViewBinding) bindings[6]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ProgressBar) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding as the parent of the included one, so that rebind requests from the
    // child are routed through this binding.
    setContainedBinding(this.announcementPdfContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the included binding dirty as well, so that it rebinds in the same pass as this one.
    announcementPdfContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding or the included one has work left; with the flag clear, the
    // result depends entirely on the child.
    if (announcementPdfContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing, since this class holds no variable fields.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the included binding follows the same lifecycle as this one.
    announcementPdfContainer.setLifecycleOwner(lifecycleOwner);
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
    // Runs the child's pending bindings right after clearing this flag; clearing first means
    // hasPendingBindings now reflects only the child.
    executeBindingsOn(announcementPdfContainer);
  }

  /**
   * All bits set until the constructor's invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
