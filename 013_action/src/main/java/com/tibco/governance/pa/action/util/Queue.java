package com.tibco.governance.pa.action.util;

import java.util.Enumeration;

/**
 * A synchronized singly linked FIFO list; count follows enqueue, dequeue and purge.
 */
public class Queue 
{
    /* Notice that an element has a pointer to the next element.
     * It's what makes the queue possible. */
    class Element {
        Element next = null;
        Object data = null;
        Element( Object data ) { this.data = data; }
    }

    Element first = null;
    Element last = null;
    int count = 0;

    /**
     * Returnt the number of Elements in the Queue
     **/
    public int size() { return this.count; }

    /* Add an item to the last of the Queue.*/
    public synchronized void enqueue( Object data ) 
    {
        if (this.first == null) 
        {
            this.first = new Element(data);
            this.last = this.first;

			// NOTIFY incase someone has been waiting on us to enqueue something
			this.notify();
        }
        else
        {
           this.last.next = new Element(data);
            this.last = this.last.next;
        }
        this.count++;
    }

    /* Remove an item from the top (first) of the Queue. */
    public synchronized Object dequeue() 
    {
        if (this.first == null) return null;
        else 
        {
            Object data = this.first.data;
            if (this.last == this.first)
                this.last = this.last.next; 
            this.first = this.first.next;
            this.count--;
            return data;
        }
    }

    /* See what's first. */
    public synchronized Object peek() 
    {
        if (this.first == null) return null;
        else 
            return this.first.data;
    }

    /* Are there any elements?  Return true or false? */
    public synchronized boolean isEmpty() 
    {
        if (this.first == null)
            return true;
        else
            return false;
    }

    /**
     * Waits at most once without looping, so it can return while the queue is still empty;
     * interrupts are swallowed.
     */
    public synchronized void waitForElement()
    {
        if (this.first == null) 
        {
            try
            {
                this.wait();
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    public synchronized void waitForElement(long inTimeout)
    {
        if (this.first == null) 
        {
            try
            {
                // A timeout of 0 waits with no limit.
                this.wait(inTimeout);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    public synchronized void purgeAllElements()
    {
        this.first = null;
        // clear last as well, so the queue is fully empty
        this.last  = this.first; 
        this.count = 0;
    }

    /**
     * Not synchronized and walks the live list, so it reflects changes made during the walk.
     */
    public Enumeration elements()
    {
        return ( new QueueEnumerator() );
    }

    class QueueEnumerator implements Enumeration
    {
        // I need a way to save state for this enumeration
        Element current;

        QueueEnumerator()
        {
            this.current = first;
        }
    
        public boolean hasMoreElements()
        {
           if (this.current == null) return false;
           else return true;
        }
    
        public Object nextElement()
        {
            // I need a way to return the next element
            if (this.current == null) return null;

            Object toReturn = this.current.data;

            this.current = this.current.next;

            return toReturn;
        }
    }
}
