// Stand-in for Realm's Realm: an in-memory object store, one table per model class keyed by its
// @PrimaryKey field; rows live until the next Realm.init (a new app process). Queries hand out the
// stored rows, copyFromRealm detached copies, and insertOrUpdate stores a copy or updates the row
// with the same key. Realm is native and cannot run on the JVM.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Map<Class<?>, Map<Object, RealmModel>> tables;

    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * Opens an empty store for this process.
     */
    public static synchronized void init(Context context) {
        // Each call drops every stored row, unlike Realm, whose data stay on disk across init
        // calls.
        tables = new HashMap<>();
    }

    public static synchronized Realm getDefaultInstance() {
        if (tables == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        // Returns a new instance on every call, unlike Realm, which hands back the same
        // reference-counted instance on a thread until it is closed.
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("The Realm is not in a transaction.");
        }
        inTransaction = false;
    }

    /**
     * Runs the transaction between begin and commit. Writes made before an exception stay.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Realm would cancel the transaction before rethrowing.
            inTransaction = false;
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        // Copies any object, managed or not, unlike Realm, which rejects an unmanaged one. Field
        // values are copied by reference, so lists and linked objects stay shared, where Realm
        // copies them deeply.
        E copy = (E) newInstance(realmObject.getClass());
        copyFields(realmObject, copy);
        return copy;
    }

    /**
     * Stores a copy of the object, or copies its fields into the stored row with the same key.
     */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Realm data can only be changed inside a transaction.");
        }
        store(object);
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private static synchronized void store(RealmModel object) {
        Class<?> clazz = object.getClass();
        Field key = null;
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key.");
        }
        Map<Object, RealmModel> table = table(clazz);
        Object keyValue = get(key, object);
        RealmModel row = table.get(keyValue);
        if (row == null) {
            row = newInstance(clazz);
            if (row instanceof RealmObject) {
                ((RealmObject) row).managed = true;
            }
            table.put(keyValue, row);
        }
        if (row != object) {
            copyFields(object, row);
        }
    }

    static synchronized void delete(RealmObject row) {
        Iterator<RealmModel> rows = table(row.getClass()).values().iterator();
        while (rows.hasNext()) {
            if (rows.next() == row) {
                rows.remove();
            }
        }
        row.managed = false;
    }

    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmModel> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((Collection<E>) (Collection<?>) table(clazz).values());
    }

    private static Map<Object, RealmModel> table(Class<?> clazz) {
        Map<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * The model's own fields, from the class up to RealmObject; static and transient ones are
     * not stored.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmModel newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " needs a no-argument constructor.", e);
        }
    }
}
