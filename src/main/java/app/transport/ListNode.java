package app.transport;

/**
 * A node of DoublyLinkedList: its value and its neighbours.
 */
public class ListNode<T> {
    public T value;
    public ListNode<T> previous;
    public ListNode<T> next;

    public ListNode(T value) {
        this.value = value;
    }
}
