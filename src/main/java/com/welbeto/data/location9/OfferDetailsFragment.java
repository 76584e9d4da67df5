/*
 * Models one GraphQL "Offer" fragment as an immutable value that Apollo can read from and write
 * back to a response. OfferDetailsFragmentMapper reads each entry of FIELDS in index order. It
 * hands hero image items to HeroImage.HeroImageMapper and the stateMeta object to
 * StateMeta.StateMetaMapper, which in turn maps the nested OfferStateMetaFragment through
 * Fragments.FragmentsMapper. marshaller() writes the same FIELDS indexes in the same order, so
 * QUERY_DOCUMENT, FIELDS, the mapper and the marshaller must stay aligned. Each class caches its
 * toString and hashCode after the first call.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OfferDetailsFragment {
  /**
   * Selection text for this fragment. Each top-level field named here has an entry in FIELDS. The
   * stateMeta block spreads OfferStateMetaFragment, which StateMeta.Fragments carries.
   */
  public static final String QUERY_DOCUMENT = "fragment OfferDetailsFragment on Offer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  headline\n"
      + "  subhead\n"
      + "  shareUrl\n"
      + "  details\n"
      + "  legal\n"
      + "  flags\n"
      + "  promoCode\n"
      + "  isBookmarked\n"
      + "  schedules\n"
      + "  heroImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  stateMeta {\n"
      + "    __typename\n"
      + "    ...OfferStateMetaFragment\n"
      + "  }\n"
      + "}";

  /**
   * The marshaller and mapper address these descriptors by position: 0 is __typename and 12 is
   * stateMeta. The boolean argument marks a field optional, and only legal (6), promoCode (8) and
   * stateMeta (12) pass true. Those are the three constructor parameters stored without a null
   * check. Inserting or reordering an entry shifts every FIELDS[n] reference below.
   */
  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("headline", "headline", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subhead", "subhead", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("shareUrl", "shareUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("details", "details", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("legal", "legal", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("flags", "flags", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("promoCode", "promoCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isBookmarked", "isBookmarked", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("schedules", "schedules", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("heroImages", "heroImages", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("stateMeta", "stateMeta", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The single type name matches the "on Offer" condition in QUERY_DOCUMENT.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Offer"));

  public final String typename;

  public final String id;

  public final String headline;

  public final String subhead;

  public final String shareUrl;

  public final String details;

  public final String legal;

  public final List<String> flags;

  public final String promoCode;

  public final boolean isBookmarked;

  public final List<String> schedules;

  public final List<HeroImage> heroImages;

  public final StateMeta stateMeta;

  /**
   * Cached toString text. Transient keeps it out of Java serialization, and volatile makes a
   * stored value visible to other threads. Two threads racing here only build the same string
   * twice.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash value. Testing $hashCode against 0 instead
   * would recompute on every call whenever the hash happens to be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  public OfferDetailsFragment(String typename, String id, String headline, String subhead,
      String shareUrl, String details, String legal, List<String> flags, String promoCode,
      boolean isBookmarked, List<String> schedules, List<HeroImage> heroImages,
      StateMeta stateMeta) {
    // Required fields fail fast with a NullPointerException carrying the quoted message. legal,
    // promoCode and stateMeta are assigned as given and may be null. The lists are stored as
    // passed, so callers must not change them afterwards, or the cached toString and hashCode go
    // stale.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.headline = Utils.checkNotNull(headline, "headline == null");
    this.subhead = Utils.checkNotNull(subhead, "subhead == null");
    this.shareUrl = Utils.checkNotNull(shareUrl, "shareUrl == null");
    this.details = Utils.checkNotNull(details, "details == null");
    this.legal = legal;
    this.flags = Utils.checkNotNull(flags, "flags == null");
    this.promoCode = promoCode;
    this.isBookmarked = isBookmarked;
    this.schedules = Utils.checkNotNull(schedules, "schedules == null");
    this.heroImages = Utils.checkNotNull(heroImages, "heroImages == null");
    this.stateMeta = stateMeta;
  }

  public String typename() {
    return this.typename;
  }

  public String id() {
    return this.id;
  }

  public String headline() {
    return this.headline;
  }

  public String subhead() {
    return this.subhead;
  }

  public String shareUrl() {
    return this.shareUrl;
  }

  public String details() {
    return this.details;
  }

  public String legal() {
    return this.legal;
  }

  public List<String> flags() {
    return this.flags;
  }

  public String promoCode() {
    return this.promoCode;
  }

  public boolean isBookmarked() {
    return this.isBookmarked;
  }

  public List<String> schedules() {
    return this.schedules;
  }

  public List<HeroImage> heroImages() {
    return this.heroImages;
  }

  public StateMeta stateMeta() {
    return this.stateMeta;
  }

  /**
   * Returns a marshaller that writes every field in FIELDS order. List fields go through a
   * ListWriter callback so that each element is written individually.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], OfferDetailsFragment.this.typename);
        // id is written through writeCustom because FIELDS[1] is a custom scalar of type
        // CustomType.ID. The cast fails with ClassCastException if that descriptor is ever changed
        // to a plain string field.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], OfferDetailsFragment.this.id);
        writer.writeString(FIELDS[2], OfferDetailsFragment.this.headline);
        writer.writeString(FIELDS[3], OfferDetailsFragment.this.subhead);
        writer.writeString(FIELDS[4], OfferDetailsFragment.this.shareUrl);
        writer.writeString(FIELDS[5], OfferDetailsFragment.this.details);
        writer.writeString(FIELDS[6], OfferDetailsFragment.this.legal);
        writer.writeList(FIELDS[7], OfferDetailsFragment.this.flags, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // ListWriter hands back a raw List, so it is cast to the element type; flags and
            // schedules hold only strings.
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
        writer.writeString(FIELDS[8], OfferDetailsFragment.this.promoCode);
        writer.writeBoolean(FIELDS[9], OfferDetailsFragment.this.isBookmarked);
        writer.writeList(FIELDS[10], OfferDetailsFragment.this.schedules, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String item : (List<String>) items) {
              listItemWriter.writeString(item);
            }
          }
        });
        writer.writeList(FIELDS[11], OfferDetailsFragment.this.heroImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (HeroImage item : (List<HeroImage>) items) {
              // Each hero image writes its own fields through its marshaller, producing one object
              // per list item.
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // stateMeta is optional, so a null marshaller is passed instead of dereferencing a null
        // field.
        writer.writeObject(FIELDS[12], OfferDetailsFragment.this.stateMeta != null ? OfferDetailsFragment.this.stateMeta.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The text is built once from the field values; later calls return the same string.
    if ($toString == null) {
      $toString = "OfferDetailsFragment{"
        + "__typename=" + this.typename + ", "
        + "id=" + this.id + ", "
        + "headline=" + this.headline + ", "
        + "subhead=" + this.subhead + ", "
        + "shareUrl=" + this.shareUrl + ", "
        + "details=" + this.details + ", "
        + "legal=" + this.legal + ", "
        + "flags=" + this.flags + ", "
        + "promoCode=" + this.promoCode + ", "
        + "isBookmarked=" + this.isBookmarked + ", "
        + "schedules=" + this.schedules + ", "
        + "heroImages=" + this.heroImages + ", "
        + "stateMeta=" + this.stateMeta
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferDetailsFragment) {
      OfferDetailsFragment that = (OfferDetailsFragment) o;
      // Required fields are compared directly, because the constructor guarantees they are
      // non-null. The three optional fields use null-aware comparisons. List fields use
      // List.equals, so both order and elements count: flags ["a","b"] is not equal to ["b","a"].
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.headline.equals(that.headline)
       && this.subhead.equals(that.subhead)
       && this.shareUrl.equals(that.shareUrl)
       && this.details.equals(that.details)
       && (this.legal == null ? that.legal == null : this.legal.equals(that.legal))
       && this.flags.equals(that.flags)
       && (this.promoCode == null ? that.promoCode == null : this.promoCode.equals(that.promoCode))
       && this.isBookmarked == that.isBookmarked
       && this.schedules.equals(that.schedules)
       && this.heroImages.equals(that.heroImages)
       && (this.stateMeta == null ? that.stateMeta == null : this.stateMeta.equals(that.stateMeta));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies the running value by 1000003, wrapping on int overflow, and XORs in
      // the next field's hash. Optional fields that are null contribute 0. For example, if
      // typename.hashCode() were 5, h would be 1000003 ^ 5 = 1000006 after the first two steps.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.headline.hashCode();
      h *= 1000003;
      h ^= this.subhead.hashCode();
      h *= 1000003;
      h ^= this.shareUrl.hashCode();
      h *= 1000003;
      h ^= this.details.hashCode();
      h *= 1000003;
      h ^= (legal == null) ? 0 : legal.hashCode();
      h *= 1000003;
      h ^= this.flags.hashCode();
      h *= 1000003;
      h ^= (promoCode == null) ? 0 : promoCode.hashCode();
      h *= 1000003;
      // Boolean.hashCode yields 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(this.isBookmarked).hashCode();
      h *= 1000003;
      h ^= this.schedules.hashCode();
      h *= 1000003;
      h ^= this.heroImages.hashCode();
      h *= 1000003;
      h ^= (stateMeta == null) ? 0 : stateMeta.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag true also sees
      // the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds an OfferDetailsFragment from a ResponseReader. It holds one nested mapper of each kind,
   * which is reused for every hero image and for the stateMeta object it reads.
   */
  public static final class OfferDetailsFragmentMapper implements ResponseFieldMapper<OfferDetailsFragment> {

    public final HeroImage.HeroImageMapper heroImageMapper = new HeroImage.HeroImageMapper();

    public final StateMeta.StateMetaMapper stateMetaMapper = new StateMeta.StateMetaMapper();

    @Override
    public OfferDetailsFragment map(ResponseReader reader) {
      // Values are read in FIELDS order and passed unchanged to the constructor, so a null for a
      // required field is rejected there.
      final String typename = reader.readString(FIELDS[0]);
      // readCustomType needs the CustomTypeField subtype; the cast holds only while FIELDS[1] is
      // built with forCustomType.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String headline = reader.readString(FIELDS[2]);
      final String subhead = reader.readString(FIELDS[3]);
      final String shareUrl = reader.readString(FIELDS[4]);
      final String details = reader.readString(FIELDS[5]);
      final String legal = reader.readString(FIELDS[6]);
      final List<String> flags = reader.readList(FIELDS[7], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String promoCode = reader.readString(FIELDS[8]);
      // The result is assigned to a primitive boolean, so this field must carry a value.
      final boolean isBookmarked = reader.readBoolean(FIELDS[9]);
      final List<String> schedules = reader.readList(FIELDS[10], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Each list item is an object, read through heroImageMapper with the reader positioned on
      // that item.
      final List<HeroImage> heroImages = reader.readList(FIELDS[11], new ResponseReader.ListReader<HeroImage>() {
        @Override
        public HeroImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<HeroImage>() {
            @Override
            public HeroImage read(ResponseReader reader) {
              return heroImageMapper.map(reader);
            }
          });
        }
      });
      // stateMeta is optional and may come back null; StateMetaMapper handles its contents when
      // present.
      final StateMeta stateMeta = reader.readObject(FIELDS[12], new ResponseReader.ObjectReader<StateMeta>() {
        @Override
        public StateMeta read(ResponseReader reader) {
          return stateMetaMapper.map(reader);
        }
      });
      return new OfferDetailsFragment(typename, id, headline, subhead, shareUrl, details, legal, flags, promoCode, isBookmarked, schedules, heroImages, stateMeta);
    }
  }

  /**
   * One element of heroImages, carrying its __typename and url, both required.
   */
  public static class HeroImage {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HeroImage(String typename, String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String typename() {
      return this.typename;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes __typename and then url for a single list item. OfferDetailsFragment's marshaller
     * calls this once per hero image.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], HeroImage.this.typename);
          writer.writeString(FIELDS[1], HeroImage.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeroImage{"
          + "__typename=" + this.typename + ", "
          + "url=" + this.url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroImage) {
        HeroImage that = (HeroImage) o;
        return this.typename.equals(that.typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the same way as the outer class: multiply by 1000003, then XOR in each field's
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields in FIELDS order; a null value for either is rejected by the
     * constructor.
     */
    public static final class HeroImageMapper implements ResponseFieldMapper<HeroImage> {
      @Override
      public HeroImage map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new HeroImage(typename, url);
      }
    }
  }

  /**
   * The stateMeta object: its __typename plus the fragment data read from the same object.
   */
  public static class StateMeta {
    /**
     * FIELDS[1] does not name a separate response key. It is a fragment descriptor keyed on
     * __typename with the type condition "OfferStateMeta", and StateMetaMapper passes it to
     * readConditional.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("OfferStateMeta"))
    };

    public final String typename;

    /**
     * Required and non-null after construction; reachable through fragments().
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StateMeta(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String typename() {
      return this.typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments write their own fields into the same writer. The
     * fragment's fields therefore sit flat inside the stateMeta object rather than under a key of
     * their own.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], StateMeta.this.typename);
          final ResponseFieldMarshaller $fieldMarshaller = StateMeta.this.fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StateMeta{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StateMeta) {
        StateMeta that = (StateMeta) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines __typename and fragments with the same multiply-and-XOR scheme used above.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single FragmentsMapper, which is reused for each stateMeta object this mapper reads.
     */
    public static final class StateMetaMapper implements ResponseFieldMapper<StateMeta> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public StateMeta map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readConditional hands the callback a type name and a reader on this same stateMeta
        // object. The callback forwards both to fragmentsMapper.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.read(reader, conditionalType);
          }
        });
        return new StateMeta(typename, fragments);
      }
    }

    /**
     * Holds the OfferStateMetaFragment spread into stateMeta. The constructor makes it required.
     */
    public static class Fragments {
      public final OfferStateMetaFragment offerStateMetaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OfferStateMetaFragment offerStateMetaFragment) {
        this.offerStateMetaFragment = Utils.checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null");
      }

      public OfferStateMetaFragment offerStateMetaFragment() {
        return this.offerStateMetaFragment;
      }

      /**
       * Delegates to the fragment's own marshaller so its fields are written straight into the
       * enclosing stateMeta writer.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final OfferStateMetaFragment $offerStateMetaFragment = Fragments.this.offerStateMetaFragment;
            if ($offerStateMetaFragment != null) {
              $offerStateMetaFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "offerStateMetaFragment=" + this.offerStateMetaFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality depends only on the contained fragment, which is never null after
          // construction.
          return this.offerStateMetaFragment.equals(that.offerStateMetaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.offerStateMetaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Turns the reader for a stateMeta object into a Fragments holder by way of
       * OfferStateMetaFragmentMapper.
       */
      public static final class FragmentsMapper {
        public final OfferStateMetaFragment.OfferStateMetaFragmentMapper offerStateMetaFragmentMapper = new OfferStateMetaFragment.OfferStateMetaFragmentMapper();

        /**
         * conditionalType is not consulted; the mapper always maps an OfferStateMetaFragment from
         * the reader it is given.
         */
        public Fragments read(ResponseReader reader, String conditionalType) {
          OfferStateMetaFragment offerStateMetaFragment = offerStateMetaFragmentMapper.map(reader);
          return new Fragments(Utils.checkNotNull(offerStateMetaFragment, "offerStateMetaFragment == null"));
        }

        // Untyped entry point that delegates to read
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }
}
