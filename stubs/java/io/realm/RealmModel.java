// Stand-in for Realm's RealmModel: the type of every object the Realm stand-in stores; Realm is
// native and cannot run on the JVM.
package io.realm;

public interface RealmModel {
}
