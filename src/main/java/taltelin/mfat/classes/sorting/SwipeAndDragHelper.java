package taltelin.mfat.classes.sorting;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of the exercise list be dragged up and down to re-order them and swiped aside to
 * remove them; the list's adapter does the change.
 */
public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
    private final ActionCompletionContract contract;

    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);

        void onViewSwiped(int position);
    }

    public SwipeAndDragHelper(ActionCompletionContract contract) {
        this.contract = contract;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows drag vertically only. A swipe either way counts the same, since onSwiped ignores
        // the direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move is done. The contract has to move the item
        // in the data and notify the adapter, or the rows and the data drift apart.
        contract.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or the data is
        // pending a layout, and it is passed on as it is.
        contract.onViewSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * A drag starts from the row's sort handle (the adapter calls startDrag), not a long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
