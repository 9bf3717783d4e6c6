/*
 * A doubly linked list whose head is the end with no next node and whose tail is the end with no
 * previous node, so walking next from tail runs from tail to head. Each insert and remove keeps
 * count in step, and callers keep the returned nodes to pass back to insertBefore or remove.
 */
package app.transport;

public class DoublyLinkedList<T> {
    public int count;
    public ListNode<T> head;
    public ListNode<T> tail;

    /**
     * Links value on the previous side of node. When node was the tail, the new node becomes the
     * tail; a null node throws.
     */
    public ListNode<T> insertBefore(ListNode<T> node, T value) {
        if (node == null)
            throw new RuntimeException(new Exception("Node cannot be null."));

        ListNode<T> valueNode = new ListNode<T>(value);
        valueNode.next = node;
        valueNode.previous = node.previous;
        if (node.previous != null)
            node.previous.next = valueNode;
        node.previous = valueNode;

        if (valueNode.previous == null)
            tail = valueNode;
        count++;
        return valueNode;
    }

    /**
     * Appends past the current head and moves head to the new node. On an empty list the node
     * becomes both ends and count is reset to 1. For example, inserting A then B gives tail A,
     * head B and A.next equal to B.
     */
    public ListNode<T> insertAtHead(T value) {
        if (head == null) {
            head = new ListNode<T>(value);
            tail = head;
            count = 1;
            return head;
        } else {
            ListNode<T> valueNode = new ListNode<T>(value);
            valueNode.next = head.next;
            valueNode.previous = head;
            if (head.next != null)
                head.next.previous = valueNode;
            head.next = valueNode;

            if (valueNode.next == null)
                head = valueNode;
            count++;
            return valueNode;
        }
    }

    /**
     * A node with no links that is neither head nor tail counts as already removed and returns
     * false, so a second removal leaves count unchanged. A lone node is both ends, so removing it
     * sets head and tail to null.
     */
    public boolean remove(ListNode<T> node) {
        if (node == null)
            return false;

        ListNode<T> previous = node.previous;
        ListNode<T> next = node.next;
        if (previous == null && next == null && !Booleans.isSameNode(head, node) && !Booleans.isSameNode(tail, node))
            return false;

        if (Booleans.isSameNode(head, node))
            head = previous;
        if (Booleans.isSameNode(tail, node))
            tail = next;

        if (previous != null)
            previous.next = next;
        if (next != null)
            next.previous = previous;
        node.previous = null;
        node.next = null;

        count--;
        return true;
    }
}
