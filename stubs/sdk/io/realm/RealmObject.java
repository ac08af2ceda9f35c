// Stand-in for the Realm database SDK (its Android build needs native code and a bytecode
// transformer, so it cannot run here): the base class of stored model classes. Subclasses are
// plain objects; Realm stores their non-static, non-transient fields.
package io.realm;

public abstract class RealmObject {
    public RealmObject() {
    }
}
