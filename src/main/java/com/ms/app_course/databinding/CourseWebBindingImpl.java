/*
 * Binds a layout whose root LinearLayout holds two buttons and that has no variables or
 * expressions, so binding only clears a dirty flag.
 */
package com.ms.app_course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ms.app_course.R;

public class CourseWebBindingImpl extends CourseWebBinding {
   private static final IncludedLayouts includes = null;
   /**
    * Maps btn1 and btn2 to slots 1 and 2 of the array that mapBindings fills; slot 0 is the root.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   private final LinearLayout boundView0;
   private long dirtyFlags;

   static {
      viewsWithIds.put(R.id.btn1, 1);
      viewsWithIds.put(R.id.btn2, 2);
   }

   public CourseWebBindingImpl(DataBindingComponent component, View view) {
      // mapBindings walks the view tree into a 3-slot array, which matches the largest slot index
      // used.
      this(component, view, mapBindings(component, view, 3, includes, viewsWithIds));
   }

   private CourseWebBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (Button)bindings[1], (Button)bindings[2]);
      // Starts with all bits set; invalidateAll then narrows it to 1 and schedules a rebind.
      this.dirtyFlags = -1L;
      this.boundView0 = (LinearLayout)bindings[0];
      this.boundView0.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // There is nothing to bind, so clearing the flag makes hasPendingBindings false until the
         // next invalidateAll.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
