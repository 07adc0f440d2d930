// Stand-in for java.security.acl.Group, which the JDK dropped in Java 14. It is patched into java.base at
// run and test time (see the root pom's acl.patch property); the parts compile against Java 8's copy.
package java.security.acl;

import java.security.Principal;
import java.util.Enumeration;

public interface Group extends Principal {

    boolean addMember(Principal user);

    boolean removeMember(Principal user);

    boolean isMember(Principal member);

    Enumeration<? extends Principal> members();
}
