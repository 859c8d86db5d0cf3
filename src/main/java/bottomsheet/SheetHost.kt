/*
 * Children ask the host to drag, collapse or show the sheet, and the host reports the sheet's
 * state and slide back to them.
 */
package bottomsheet

/** A screen with a bottom sheet that its children can move. */
interface SheetHost {
    fun allowBottomSheetDrag()
    fun collapseBottomSheet()
    fun showBottomSheet()
}

/** A child shown in the bottom sheet, told of its state and slide. */
interface SheetChild {
    fun onSheetStateChanged(newState: Int)
    fun onSheetSlide(slideOffset: Float)
}
