/*
 * Holds one business record read from a GraphQL response, together with its profile images, hero
 * images and categories, and can write that record back out. The mapper reads each field by its
 * position in FIELDS. It builds nested items with per-type mappers and hands everything to the
 * constructor, which rejects null for required fields. marshaller() walks the same FIELDS
 * positions in the same order when writing. Categories go through a Fragments wrapper around a
 * CategoryFragment read from the same reader, and every class caches toString and hashCode lazily
 * in transient volatile fields.
 */
package com.welbeto.data.location9;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.welbeto.data.type.CustomType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BusinessDetailsFragment {
  /**
   * GraphQL text of the selection this class models. Field names and nesting here must match
   * FIELDS and the nested classes' FIELDS, because values are looked up by these response names.
   * Categories select __typename plus a spread of CategoryFragment, which is why Category2 carries
   * a Fragments wrapper instead of plain fields.
   */
  public static final String BUSINESS_DETAILS_QUERY = "fragment BusinessDetailsFragment on Business {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  shortName\n"
      + "  slogan\n"
      + "  desc\n"
      + "  url\n"
      + "  phone\n"
      + "  shareUrl\n"
      + "  profileImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  heroStandardImages {\n"
      + "    __typename\n"
      + "    url\n"
      + "  }\n"
      + "  categories {\n"
      + "    __typename\n"
      + "    ...CategoryFragment\n"
      + "  }\n"
      + "}";

  public static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections. emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections. emptyList()),
    ResponseField.forString("name", "name", null, false, Collections. emptyList()),
    ResponseField.forString("shortName", "shortName", null, false, Collections. emptyList()),
    ResponseField.forString("slogan", "slogan", null, true, Collections. emptyList()),
    ResponseField.forString("desc", "desc", null, true, Collections. emptyList()),
    ResponseField.forString("url", "url", null, true, Collections. emptyList()),
    ResponseField.forString("phone", "phone", null, true, Collections. emptyList()),
    ResponseField.forString("shareUrl", "shareUrl", null, false, Collections. emptyList()),
    ResponseField.forList("profileImages", "profileImages", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("heroStandardImages", "heroStandardImages", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("categories", "categories", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type names this fragment can apply to; only Business is listed.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Business"));

  /**
   * Cached toString result, null until the first call. Transient keeps it out of Java
   * serialization, and volatile lets a value built by one thread be seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true; zero is a legal hash, so a
   * separate flag is needed to mark it as computed.
   */
  private transient volatile int $hashCode;

  /**
   * Becomes true only after $hashCode has been written; until then hashCode recomputes.
   */
  private transient volatile boolean $hashCodeMemoized;

  public final String __typename;

  public final String id;

  public final String name;

  public final String shortName;

  @Nullable
  public final String slogan;

  @Nullable
  public final String desc;

  @Nullable
  public final String url;

  @Nullable
  public final String phone;

  public final String shareUrl;

  public final List<ProfileImage> profileImages;

  public final List<HeroStandardImage> heroStandardImages;

  public final List<Category2> categories;

  /**
   * The required arguments are checked in parameter order, and the first failing check throws. If
   * both name and shareUrl are null, the error therefore names name. The four optional strings are
   * stored as given, null included.
   */
  public BusinessDetailsFragment(@NotNull String __typename, @NotNull String id,
      @NotNull String name, @NotNull String shortName, @Nullable String slogan,
      @Nullable String desc, @Nullable String url, @Nullable String phone,
      @NotNull String shareUrl, @NotNull List<ProfileImage> profileImages,
      @NotNull List<HeroStandardImage> heroStandardImages, @NotNull List<Category2> categories) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.shortName = Utils.checkNotNull(shortName, "shortName == null");
    this.slogan = slogan;
    this.desc = desc;
    this.url = url;
    this.phone = phone;
    this.shareUrl = Utils.checkNotNull(shareUrl, "shareUrl == null");
    this.profileImages = Utils.checkNotNull(profileImages, "profileImages == null");
    this.heroStandardImages = Utils.checkNotNull(heroStandardImages, "heroStandardImages == null");
    this.categories = Utils.checkNotNull(categories, "categories == null");
  }

  public String get__typename() {
    return this.__typename;
  }

  public String getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public String getShortName() {
    return this.shortName;
  }

  @Nullable
  public String getSlogan() {
    return this.slogan;
  }

  @Nullable
  public String getDesc() {
    return this.desc;
  }

  @Nullable
  public String getUrl() {
    return this.url;
  }

  @Nullable
  public String getPhone() {
    return this.phone;
  }

  public String getShareUrl() {
    return this.shareUrl;
  }

  public List<ProfileImage> getProfileImages() {
    return this.profileImages;
  }

  public List<HeroStandardImage> getHeroStandardImages() {
    return this.heroStandardImages;
  }

  public List<Category2> getCategories() {
    return this.categories;
  }

  /**
   * Returns a callback that emits every field in FIELDS order. It reads this object's final fields
   * when marshal runs, so the same marshaller can be reused. Null optional strings are passed
   * straight to writeString.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and FIELDS[1] was built
        // with forCustomType; if that entry changed kind, this cast would throw
        // ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], name);
        writer.writeString(FIELDS[3], shortName);
        writer.writeString(FIELDS[4], slogan);
        writer.writeString(FIELDS[5], desc);
        writer.writeString(FIELDS[6], url);
        writer.writeString(FIELDS[7], phone);
        writer.writeString(FIELDS[8], shareUrl);
        // The list writer receives raw items, so each one is cast back to its element type and
        // written through its own marshaller as a nested object. An empty list makes the loop
        // write no items.
        writer.writeList(FIELDS[9], profileImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((ProfileImage) item).marshaller());
            }
          }
        });
        writer.writeList(FIELDS[10], heroStandardImages, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((HeroStandardImage) item).marshaller());
            }
          }
        });
        writer.writeList(FIELDS[11], categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Category2) item).marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Built on the first call and returned from the cache afterwards. Two threads racing here may
   * each build the string, but both get the same text because every field is final. Lists are
   * rendered through List.toString, so nested items appear in their own cached form.
   */
  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "BusinessDetailsFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "shortName=" + shortName + ", "
        + "slogan=" + slogan + ", "
        + "desc=" + desc + ", "
        + "url=" + url + ", "
        + "phone=" + phone + ", "
        + "shareUrl=" + shareUrl + ", "
        + "profileImages=" + profileImages + ", "
        + "heroStandardImages=" + heroStandardImages + ", "
        + "categories=" + categories
        + "}";
    }
    return this.$toString;
  }

  /**
   * Compares field by field. Required fields use equals directly because the constructor
   * guarantees they are non-null, while for the four optional strings two nulls count as equal.
   * Lists compare element by element in order, so the same categories in another order are
   * unequal. The instanceof test means a subclass instance can compare equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessDetailsFragment) {
      BusinessDetailsFragment that = (BusinessDetailsFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.shortName.equals(that.shortName)
       && (this.slogan == null ? that.slogan == null : this.slogan.equals(that.slogan))
       && (this.desc == null ? that.desc == null : this.desc.equals(that.desc))
       && (this.url == null ? that.url == null : this.url.equals(that.url))
       && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
       && this.shareUrl.equals(that.shareUrl)
       && this.profileImages.equals(that.profileImages)
       && this.heroStandardImages.equals(that.heroStandardImages)
       && this.categories.equals(that.categories);
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and then XOR-ing in the field's hash,
   * covering the same fields as equals so that equal objects hash alike. A null optional field
   * contributes 0. Worked start: h begins at 1, becomes 1000003 after the first multiply, and is
   * then XORed with the hash of __typename. int overflow wraps silently and is part of the mixing.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.shortName.hashCode();
      h *= 1000003;
      h ^= (slogan == null) ? 0 : this.slogan.hashCode();
      h *= 1000003;
      h ^= (desc == null) ? 0 : this.desc.hashCode();
      h *= 1000003;
      h ^= (url == null) ? 0 : this.url.hashCode();
      h *= 1000003;
      h ^= (phone == null) ? 0 : this.phone.hashCode();
      h *= 1000003;
      h ^= this.shareUrl.hashCode();
      h *= 1000003;
      h ^= this.profileImages.hashCode();
      h *= 1000003;
      h ^= this.heroStandardImages.hashCode();
      h *= 1000003;
      h ^= this.categories.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // reads the flag as true also sees the stored hash. With these two lines swapped, another
      // thread could return 0 before the hash is written.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a BusinessDetailsFragment. The nested mappers are created once
   * per mapper instance and reused for every list item.
   */
  public static final class BusinessDetailsFragmentMapper implements ResponseFieldMapper<BusinessDetailsFragment> {
    public final ProfileImage.ProfileImageMapper profileImageMapper = new ProfileImage.ProfileImageMapper();

    public final HeroStandardImage.HeroStandardImageMapper heroStandardImageMapper = new HeroStandardImage.HeroStandardImageMapper();

    public final Category2.CategoryMapper categoryMapper = new Category2.CategoryMapper();

    /**
     * Reads the scalars first and then the three lists, mapping each list element through a nested
     * object reader. Everything is gathered into locals and passed to the constructor at the end,
     * so a required field that came back null fails in the constructor's null check rather than
     * while reading.
     */
    @Override
    public BusinessDetailsFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String name = reader.readString(FIELDS[2]);
      final String shortName = reader.readString(FIELDS[3]);
      final String slogan = reader.readString(FIELDS[4]);
      final String desc = reader.readString(FIELDS[5]);
      final String url = reader.readString(FIELDS[6]);
      final String phone = reader.readString(FIELDS[7]);
      final String shareUrl = reader.readString(FIELDS[8]);
      // readList calls this reader once per element. Each element is read as an object, and that
      // object's reader is handed to profileImageMapper.
      final List<ProfileImage> profileImages = reader.readList(FIELDS[9], new ResponseReader.ListReader<ProfileImage>() {
        @Override
        public ProfileImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ProfileImage>() {
            @Override
            public ProfileImage read(ResponseReader reader) {
              return profileImageMapper.map(reader);
            }
          });
        }
      });
      final List<HeroStandardImage> heroStandardImages = reader.readList(FIELDS[10], new ResponseReader.ListReader<HeroStandardImage>() {
        @Override
        public HeroStandardImage read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<HeroStandardImage>() {
            @Override
            public HeroStandardImage read(ResponseReader reader) {
              return heroStandardImageMapper.map(reader);
            }
          });
        }
      });
      // Categories follow the same per-element pattern, but each element goes through
      // CategoryMapper, which also resolves the CategoryFragment spread.
      final List<Category2> categories = reader.readList(FIELDS[11], new ResponseReader.ListReader<Category2>() {
        @Override
        public Category2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Category2>() {
            @Override
            public Category2 read(ResponseReader reader) {
              return categoryMapper.map(reader);
            }
          });
        }
      });
      return new BusinessDetailsFragment(__typename, id, name, shortName, slogan, desc, url, phone, shareUrl, profileImages, heroStandardImages, categories);
    }
  }

  /**
   * One profile image: its __typename and url, both required.
   */
  public static class ProfileImage {
    /**
     * Field table for a profile image, with indexes local to this class. Both entries are
     * non-optional, so a null url from the response fails in the constructor.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections. emptyList()),
      ResponseField.forString("url", "url", null, false, Collections. emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final String url;

    public ProfileImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrl() {
      return this.url;
    }

    /**
     * Writes __typename and then url in FIELDS order; called once for each element by the outer
     * list writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "ProfileImage{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProfileImage) {
        ProfileImage that = (ProfileImage) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    /**
     * Same multiply-then-XOR scheme as the outer class, over two fields. Worked: h becomes 1000003
     * XOR hash(__typename), and is then multiplied by 1000003 again before url's hash is XORed in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads both strings by position in this class's own FIELDS table, not the outer one.
     */
    public static final class ProfileImageMapper implements ResponseFieldMapper<ProfileImage> {
      @Override
      public ProfileImage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new ProfileImage(__typename, url);
      }
    }
  }

  /**
   * Same shape as ProfileImage but a separate type. Each equals checks instanceof against its own
   * class, so a HeroStandardImage never equals a ProfileImage carrying the same data.
   */
  public static class HeroStandardImage {
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections. emptyList()),
      ResponseField.forString("url", "url", null, false, Collections. emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    public final String url;

    public HeroStandardImage(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public String getUrl() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "HeroStandardImage{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroStandardImage) {
        HeroStandardImage that = (HeroStandardImage) o;
        return this.__typename.equals(that.__typename)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors ProfileImageMapper, reading from HeroStandardImage's own two-entry FIELDS table.
     */
    public static final class HeroStandardImageMapper implements ResponseFieldMapper<HeroStandardImage> {
      @Override
      public HeroStandardImage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new HeroStandardImage(__typename, url);
      }
    }
  }

  /**
   * One category entry: its __typename plus the fields of the CategoryFragment spread, held in
   * Fragments.
   */
  public static class Category2 {
    /**
     * The second entry is a fragment condition rather than a real field. It reuses the __typename
     * key and names Category as the type the spread applies to. The mapper reads it with
     * readConditional, and the marshaller never writes it directly but delegates to Fragments
     * instead.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections. emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Category"))
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public final String __typename;

    private final Fragments fragments;

    public Category2(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String get__typename() {
      return this.__typename;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment marshal its own fields into the same writer. The
     * category's output is therefore flat rather than nested under a fragments key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Category{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category2) {
        Category2 that = (Category2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one FragmentsMapper, which is reused for every category this mapper reads.
     */
    public static final class CategoryMapper implements ResponseFieldMapper<Category2> {
      public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Category2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional supplies the resolved type name together with a reader over the same
        // object, and FragmentsMapper maps the CategoryFragment from that reader.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.read(reader, conditionalType);
          }
        });
        return new Category2(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragments spread into a category. CategoryFragment is its only member, so
     * equality and hash reduce to that one value.
     */
    public static class Fragments {
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public final CategoryFragment categoryFragment;

      public Fragments(@NotNull CategoryFragment categoryFragment) {
        this.categoryFragment = Utils.checkNotNull(categoryFragment, "categoryFragment == null");
      }

      public CategoryFragment getCategoryFragment() {
        return this.categoryFragment;
      }

      /**
       * Forwards to CategoryFragment's marshaller, so its fields land in the writer of the
       * enclosing category.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CategoryFragment $categoryFragment = categoryFragment;
            if ($categoryFragment != null) { $categoryFragment.marshaller().marshal(writer); }
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "categoryFragment=" + categoryFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.categoryFragment.equals(that.categoryFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.categoryFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Not a ResponseFieldMapper; CategoryMapper drives it through the conditional read.
       */
      public static final class FragmentsMapper {
        public final CategoryFragment.CategoryFragmentMapper categoryFragmentMapper = new CategoryFragment.CategoryFragmentMapper();

        /**
         * Maps the category fragment from the given reader without consulting conditionalType. A
         * null result is rejected before the Fragments wrapper is built.
         */
        public Fragments read(ResponseReader reader, String conditionalType) {
          CategoryFragment categoryFragment0 = categoryFragmentMapper.map(reader);
          final CategoryFragment categoryFragment = Utils.checkNotNull(categoryFragment0, "categoryFragment == null");
          return new Fragments(categoryFragment);
        }

        /**
         * Delegates to read with the same arguments and returns its result typed as Object.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return read(reader, conditionalType);
        }
      }
    }
  }
}
