// Stand-in for an unidentified library's owner of a ManagedScope (DispatchTask kind 24 releases two of them).
package unnamed;

public class ScopeHolder {
    public Object scope;
}
