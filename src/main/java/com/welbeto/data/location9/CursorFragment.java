/*
 * Holds a GraphQL Cursor fragment result: a required type name and two optional strings, next and
 * previous. The mapper reads the three fields by their index in FIELDS and passes them to the
 * constructor, which checks only the type name for null. The marshaller writes them back in the
 * same order, nulls included.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CursorFragment {
  public static final String QUERY_DOCUMENT =
      "fragment CursorFragment on Cursor {\n"
          + "  __typename\n"
          + "  next\n"
          + "  previous\n"
          + "}";

  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("next", "next", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("previous", "previous", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Cursor"
  ));

  public final @NotNull String typename;

  public final String next;

  public final String previous;

  /**
   * Only typename is null-checked; a missing next or previous is stored as null.
   */
  public CursorFragment(@NotNull String typename, String next, String previous) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.next = next;
    this.previous = previous;
  }

  public String getTypename() {
    return this.typename;
  }

  
  public String getNext() {
    return this.next;
  }

  
  public String getPrevious() {
    return this.previous;
  }

  
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof CursorFragment) {
      CursorFragment that = (CursorFragment)o;
      // A nullable field matches when both sides are null or when equals agrees, so a cursor with
      // a null next differs from one whose next is set.
      return (this.typename.equals(that.typename) && ((this.next == null) ? (that.next == null) : this.next.equals(that.next)) && ((this.previous == null) ? (that.previous == null) : this.previous.equals(that.previous)));
    } 
    return false;
  }

  // The hash is computed once and cached.
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // A null next or previous contributes 0 before the next multiply, so null fields still
      // change the hash through the multiplication steps.
      h ^= (this.next == null) ? 0 : this.next.hashCode();
      h *= 1000003;
      h ^= (this.previous == null) ? 0 : this.previous.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    } 
    return $hashCode;
  }
  /**
   * Writes all three fields in FIELDS order; next and previous are passed to the writer even when
   * they are null.
   */
  public @NotNull ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(@NotNull ResponseWriter writer) {
        writer.writeString(FIELDS[0], CursorFragment.this.typename);
        writer.writeString(FIELDS[1], CursorFragment.this.next);
        writer.writeString(FIELDS[2], CursorFragment.this.previous);
      }
    };
  }

  private transient volatile String $toString;

  public String toString() {
    if ($toString == null)
      $toString = "CursorFragment{__typename=" + this.typename + ", next=" + this.next + ", previous=" + this.previous + "}"; 
    return $toString;
  }

  public static final class CursorFragmentMapper implements ResponseFieldMapper<CursorFragment> {
    /**
     * Reads FIELDS 0 to 2 in order; a null next or previous passes straight to the constructor,
     * while a null type name is rejected there.
     */
    public CursorFragment map(@NotNull ResponseReader reader) {
      String typename = reader.readString(CursorFragment.FIELDS[0]);
      String next = reader.readString(CursorFragment.FIELDS[1]);
      String previous = reader.readString(CursorFragment.FIELDS[2]);
      return new CursorFragment(typename, next, previous);
    }
  }
}
