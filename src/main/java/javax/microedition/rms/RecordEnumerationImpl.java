/*
 * Keeps a snapshot of matching record ids and a cursor into it: rebuild fills the snapshot from
 * the store's records, filtering and sorting by the record bytes, and the next and previous calls
 * move the cursor and fetch the record for its id. While kept updated it is a listener on the
 * store and rebuilds on every add, change or delete.
 */
package javax.microedition.rms;

import java.util.Arrays;

/**
 * Enumerates the ids of a store's records that the filter matches, in the
 * comparator's order, and follows the store's changes while kept updated.
 */
class RecordEnumerationImpl implements RecordEnumeration, RecordListener
{
    private RecordStore store;
    private RecordFilter filter;
    private RecordComparator comparator;
    private boolean keepUpdated;
    /**
     * Empty only until the constructor's first rebuild, and again after destroy.
     */
    private int[] ids = new int[0];

    /** The index of the current record, -1 before the first. */
    private int index = -1;

    RecordEnumerationImpl(RecordStore store, RecordFilter filter,
                          RecordComparator comparator, boolean keepUpdated)
    {
        this.store = store;
        this.filter = filter;
        this.comparator = comparator;
        rebuild();
        keepUpdated(keepUpdated);
    }

    public int numRecords()
    {
        return ids.length;
    }

    public byte[] nextRecord()
        throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException
    {
        return store.getRecord(nextRecordId());
    }

    public int nextRecordId()
        throws InvalidRecordIDException
    {
        if (!hasNextElement()) {
            throw new InvalidRecordIDException();
        }
        // Pre-increment: from -1 the first call returns ids[0].
        return ids[++index];
    }

    public byte[] previousRecord()
        throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException
    {
        return store.getRecord(previousRecordId());
    }

    public int previousRecordId()
        throws InvalidRecordIDException
    {
        if (!hasPreviousElement()) {
            throw new InvalidRecordIDException();
        }
        // From before the first, previous starts at the last id, so with ids {3, 5, 9} a fresh
        // enumeration's previous is 9; otherwise it steps back one.
        index = index < 0 ? ids.length - 1 : index - 1;
        return ids[index];
    }

    public boolean hasNextElement()
    {
        return index < ids.length - 1;
    }

    public boolean hasPreviousElement()
    {
        return index < 0 ? ids.length > 0 : index > 0;
    }

    public void reset()
    {
        index = -1;
    }

    /**
     * Collects the matching ids again; the current record stays current.
     */
    public synchronized void rebuild()
    {
        // The current record is remembered by id, not position, so if it still matches after
        // others are added or deleted the cursor moves with it; if not, the cursor goes back
        // before the first.
        int current = index >= 0 && index < ids.length ? ids[index] : -1;
        // A null filter keeps every record; the comparator orders by record bytes, and with no
        // comparator the ids stay in the map's key order.
        Integer[] matching = (Integer[]) store.records.keySet().stream()
            .filter(id -> filter == null || filter.matches((byte[]) store.records.get(id)))
            .toArray(Integer[]::new);
        if (comparator != null) {
            Arrays.sort(matching, (a, b) -> comparator.compare(
                (byte[]) store.records.get(a), (byte[]) store.records.get(b)));
        }
        ids = new int[matching.length];
        index = -1;
        for (int i = 0; i < ids.length; i++) {
            ids[i] = matching[i].intValue();
            if (ids[i] == current) {
                index = i;
            }
        }
    }

    public void keepUpdated(boolean keepUpdated)
    {
        this.keepUpdated = keepUpdated;
        if (keepUpdated) {
            store.addRecordListener(this);
            rebuild();
        } else {
            store.removeRecordListener(this);
        }
    }

    public boolean isKeptUpdated()
    {
        return keepUpdated;
    }

    public void destroy()
    {
        keepUpdated(false);
        ids = new int[0];
        index = -1;
    }

    public void recordAdded(RecordStore recordStore, int recordId)
    {
        rebuild();
    }

    public void recordChanged(RecordStore recordStore, int recordId)
    {
        rebuild();
    }

    public void recordDeleted(RecordStore recordStore, int recordId)
    {
        rebuild();
    }
}
