/*
 * A GraphQL query with no arguments that fetches the __typename, traits and warnings of the
 * getSession field, for the Apollo runtime. The operation object supplies its query text,
 * identifier and name, and parses the response with GetUserTraitsDataMapper, which reads the
 * getSession object through GetSessionMapper. Marshallers write the same shape back out. All three
 * GetSession values are required and checked for null at construction. traits is kept as one
 * unparsed string, and both model classes cache their string form and hash code after first use.
 */
package com.welbeto.data.session;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public final class GetUserTraitsQuery implements Query<GetUserTraitsQuery.GetUserTraitsData, GetUserTraitsQuery.GetUserTraitsData, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); keep it paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "06104e84903bed66fcf3c9cff8582055c4e12ce5aeabb4193e313cec56e16070";

  /**
   * No fragment is spread here. The selection lists the three fields directly, in the same order
   * as GetSession.FIELDS.
   */
  public static final String QUERY_DOCUMENT = "query GetUserTraitsQuery {\n  getSession {\n    __typename\n    traits\n    warnings\n  }\n}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUserTraitsQuery";
    }
  };

  /**
   * The query has no arguments, so the library's shared empty variables object is used.
   */
  private final Operation.Variables VARIABLES = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return VARIABLES;
  }

  @Override
  public ResponseFieldMapper<GetUserTraitsData> responseFieldMapper() {
    return new GetUserTraitsData.GetUserTraitsDataMapper();
  }

  @Override
  public GetUserTraitsData wrapData(GetUserTraitsData data) {
    // Parsed data and the wrapped result are the same type, so the data is returned unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static GetUserTraitsQueryBuilder builder() {
    return new GetUserTraitsQueryBuilder();
  }

  /**
   * Has no setters because the query has no variables; build() just constructs a new instance.
   */
  public static final class GetUserTraitsQueryBuilder {
    public GetUserTraitsQuery build() {
      return new GetUserTraitsQuery();
    }
  }

  public static class GetUserTraitsData implements Operation.Data {
    /**
     * The single required top-level field. Its response key is getSession, and index 0 is shared
     * by the mapper and the marshaller.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getSession", "getSession", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Named session but filled from the getSession response key; toString still labels it
     * getSession.
     */
    public final GetSession session;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public GetUserTraitsData(GetSession getSession) {
      // A response without getSession throws here with this message.
      this.session = Utils.checkNotNull(getSession, "getSession == null");
    }

    public GetSession getSession() {
      return this.session;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], session.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        // Built once and then reused, so later calls return the first text.
        this.stringCache = "Data{"
          + "getSession=" + session
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserTraitsData) {
        GetUserTraitsData that = (GetUserTraitsData) o;
        return this.session.equals(that.session);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Lazy, with the cache stored before the flag; a single field gives 1000003 ^
      // session.hashCode(), so a nested hash of 5 yields 1000006.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.session.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class GetUserTraitsDataMapper implements ResponseFieldMapper<GetUserTraitsData> {
      public final GetSession.GetSessionMapper getSessionFieldMapper = new GetSession.GetSessionMapper();

      @Override
      public GetUserTraitsData map(ResponseReader reader) {
        // readObject enters the getSession object and passes a nested reader to GetSessionMapper.
        final GetSession getSession = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetSession>() {
          @Override
          public GetSession read(ResponseReader reader) {
            return getSessionFieldMapper.map(reader);
          }
        });
        return new GetUserTraitsData(getSession);
      }
    }
  }

  public static class GetSession {
    /**
     * Indices 0 to 2 are used by both the mapper and the marshaller, so the order must not change.
     * forList marks warnings as a list of items.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("traits", "traits", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("warnings", "warnings", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String traits;

    public final List<String> warnings;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public GetSession(String typename, String traits, List<String> warnings) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.traits = Utils.checkNotNull(traits, "traits == null");
      // An empty warnings list is accepted; only a missing one throws.
      this.warnings = Utils.checkNotNull(warnings, "warnings == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], traits);
          // Each warning is written as one string item. The ListWriter receives the raw list, and
          // the cast holds because warnings is typed as a list of strings.
          writer.writeList(FIELDS[2], warnings, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    public String getTraits() {
      return this.traits;
    }

    public List<String> getWarnings() {
      return this.warnings;
    }

    @Override
    public String toString() {
      if (this.stringCache == null) {
        this.stringCache = "GetSession{"
          + "__typename=" + typename
          + ", traits=" + traits
          + ", warnings=" + warnings
          + "}";
      }
      return this.stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSession) {
        GetSession that = (GetSession) o;
        // List.equals compares warnings element by element in order, so the same warnings in a
        // different order make two objects unequal.
        return this.typename.equals(that.typename)
         && this.traits.equals(that.traits)
         && this.warnings.equals(that.warnings);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        // Three fields fold as ((((1000003 ^ typename hash) * 1000003) ^ traits hash) * 1000003) ^
        // warnings hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.traits.hashCode();
        h *= 1000003;
        h ^= this.warnings.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      }
      return this.hashCodeCache;
    }

    public static final class GetSessionMapper implements ResponseFieldMapper<GetSession> {
      @Override
      public GetSession map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String traits = reader.readString(FIELDS[1]);
        // readList calls the ListReader once per element and collects each element's string, in
        // response order, into warnings.
        final List<String> warnings = reader.readList(FIELDS[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new GetSession(typename, traits, warnings);
      }
    }
  }
}
