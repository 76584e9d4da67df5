/*
 * Holds one GraphQL Collection fragment result and converts it to and from Apollo's response
 * format. QUERY_DOCUMENT and FIELDS describe the same selections in the same order. Both the
 * mapper and the marshaller address fields by index into FIELDS, so all three must change
 * together. CollectionFragmentMapper reads the scalars first, then each image list, handing every
 * list element to the matching nested mapper; it then passes everything to the constructor, which
 * rejects nulls. marshaller() walks the same path outward, writing each scalar and delegating each
 * image to that image's own marshaller.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Value type with eight required final fields. equals, hashCode and toString cover all eight
 * fields, and the last two cache their result on the instance after the first call.
 */
public class CollectionFragment {
  /**
   * GraphQL fragment text for the Collection type. Its selection of __typename, five scalars and
   * three image lists must stay in step with FIELDS, because the mapper and marshaller use FIELDS
   * indexes 0 to 7 in this same order.
   */
  public static final String QUERY_DOCUMENT =
      "fragment CollectionFragment on Collection {\n"
          + "  __typename\n"
          + "  id\n"
          + "  slug\n"
          + "  name\n"
          + "  shortName\n"
          + "  heroStandardImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "  iconSmallImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "  iconLargeImages {\n"
          + "    __typename\n"
          + "    url\n"
          + "  }\n"
          + "}";

  /**
   * Each entry gives the response name, the field name, no arguments, optional set to false so the
   * value is required, and no conditions. Index 1 is built with forCustomType so it can be cast to
   * ResponseField.CustomTypeField when the id is read and written. Indexes 5 to 7 are lists of
   * objects whose inner fields come from the nested classes' own FIELDS.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortName", "shortName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("heroStandardImages", "heroStandardImages", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("iconSmallImages", "iconSmallImages", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("iconLargeImages", "iconLargeImages", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type names this fragment can apply to; only Collection is listed.
   */
  public final static List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Collection"
  ));

  public final @NotNull String typename;

  public final @NotNull String id;

  public final @NotNull String slug;

  public final @NotNull String name;

  public final @NotNull String shortName;

  public final @NotNull List<HeroStandardImage> heroStandardImages;

  public final @NotNull List<IconSmallImage> iconSmallImages;

  public final @NotNull List<IconLargeImage> iconLargeImages;

  /**
   * Arguments follow the FIELDS order, which is also the order in which CollectionFragmentMapper
   * passes them.
   */
  public CollectionFragment(@NotNull String typename, @NotNull String id, @NotNull String slug,
      @NotNull String name, @NotNull String shortName,
      @NotNull List<HeroStandardImage> heroStandardImages,
      @NotNull List<IconSmallImage> iconSmallImages,
      @NotNull List<IconLargeImage> iconLargeImages) {
    // Each argument goes through checkNotNull in declaration order, so the first null one stops
    // construction with its own message, such as "slug == null". A mapper reading a response that
    // lacks a required value therefore fails here instead of producing a partly filled object.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.slug = Utils.checkNotNull(slug, "slug == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.shortName = Utils.checkNotNull(shortName, "shortName == null");
    this.heroStandardImages = Utils.checkNotNull(heroStandardImages, "heroStandardImages == null");
    this.iconSmallImages = Utils.checkNotNull(iconSmallImages, "iconSmallImages == null");
    this.iconLargeImages = Utils.checkNotNull(iconLargeImages, "iconLargeImages == null");
  }

  public String getTypename() {
    return this.typename;
  }

  
  public List<HeroStandardImage> getHeroStandardImages() {
    return this.heroStandardImages;
  }

  
  public List<IconLargeImage> getIconLargeImages() {
    return this.iconLargeImages;
  }

  
  public List<IconSmallImage> getIconSmallImages() {
    return this.iconSmallImages;
  }

  
  public String getId() {
    return this.id;
  }

  
  /**
   * Two fragments are equal only when all eight fields match. The lists compare element by
   * element, which relies on each nested image class comparing type name and url.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof CollectionFragment) {
      CollectionFragment that = (CollectionFragment)o;
      return (this.typename.equals(that.typename) && this.id.equals(that.id) && this.slug.equals(that.slug) && this.name.equals(that.name) && this.shortName.equals(that.shortName) && this.heroStandardImages.equals(that.heroStandardImages) && this.iconSmallImages.equals(that.iconSmallImages) && this.iconLargeImages.equals(that.iconLargeImages));
    } 
    return false;
  }

  
  public String getName() {
    return this.name;
  }

  
  public String getShortName() {
    return this.shortName;
  }

  
  public String getSlug() {
    return this.slug;
  }

  // The hash is computed once and cached.
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Written before the flag in hashCode, so a thread that reads the volatile flag as true also
   * sees this value.
   */
  private transient volatile int $hashCode;

  /**
   * Starts at 1 and, for each field in equals order, multiplies by 1000003 and XORs in that
   * field's hash. For two fields with hashes a and b the result is ((1 * 1000003) ^ a) * 1000003 ^
   * b, and int overflow wraps silently. Threads racing on the first call may each compute the
   * hash, but they work from the same final fields.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.slug.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.shortName.hashCode();
      h *= 1000003;
      h ^= this.heroStandardImages.hashCode();
      h *= 1000003;
      h ^= this.iconSmallImages.hashCode();
      h *= 1000003;
      h ^= this.iconLargeImages.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    } 
    return $hashCode;
  }
  /**
   * Returns a new marshaller on each call, which writes the fields in FIELDS order. Each list is
   * written through a ListWriter that visits every image and nests that image's own marshaller, so
   * an empty list makes no item writes.
   */
  public @NotNull ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(@NotNull ResponseWriter writer) {
        writer.writeString(FIELDS[0], CollectionFragment.this.typename);
        // The cast holds because FIELDS[1] was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], CollectionFragment.this.id);
        writer.writeString(FIELDS[2], CollectionFragment.this.slug);
        writer.writeString(FIELDS[3], CollectionFragment.this.name);
        writer.writeString(FIELDS[4], CollectionFragment.this.shortName);
        writer.writeList(FIELDS[5], CollectionFragment.this.heroStandardImages, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // The raw List handed back by the writer is cast to the element type that was
                // passed to writeList just above.
                for (CollectionFragment.HeroStandardImage $item : (List<CollectionFragment.HeroStandardImage>)items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
        writer.writeList(FIELDS[6], CollectionFragment.this.iconSmallImages, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (CollectionFragment.IconSmallImage $item : (List<CollectionFragment.IconSmallImage>)items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
        writer.writeList(FIELDS[7], CollectionFragment.this.iconLargeImages, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (CollectionFragment.IconLargeImage $item : (List<CollectionFragment.IconLargeImage>)items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
      }
    };
  }

  /**
   * Built lazily by toString; a race may build it twice, each time from the same final fields.
   */
  private transient volatile String $toString;

  /**
   * The text uses the GraphQL name __typename instead of the Java field name. Each list shows its
   * elements through their own toString, for example HeroStandardImage{__typename=..., url=...}.
   */
  public String toString() {
    if ($toString == null)
      $toString = "CollectionFragment{__typename=" + this.typename + ", id=" + this.id + ", slug=" + this.slug + ", name=" + this.name + ", shortName=" + this.shortName + ", heroStandardImages=" + this.heroStandardImages + ", iconSmallImages=" + this.iconSmallImages + ", iconLargeImages=" + this.iconLargeImages + "}"; 
    return $toString;
  }

  /**
   * Turns one Collection object in a response into a CollectionFragment. The three nested mappers
   * are created once per mapper instance and reused for every list element.
   */
  public static final class CollectionFragmentMapper implements ResponseFieldMapper<CollectionFragment> {
    public final CollectionFragment.HeroStandardImage.HeroStandardImageMapper heroStandardImageFieldMapper = new CollectionFragment.HeroStandardImage.HeroStandardImageMapper();

    public final CollectionFragment.IconSmallImage.IconSmallImageMapper iconSmallImageFieldMapper = new CollectionFragment.IconSmallImage.IconSmallImageMapper();

    public final CollectionFragment.IconLargeImage.IconLargeImageMapper iconLargeImageFieldMapper = new CollectionFragment.IconLargeImage.IconLargeImageMapper();

    /**
     * Reads the eight fields in FIELDS order. Each readList call runs its anonymous ListReader
     * once per element, and readObject hands it a reader scoped to that element, which the nested
     * mapper uses to read __typename and url. Nulls returned by the reader are not filtered here;
     * they reach the constructor, which rejects them.
     */
    public CollectionFragment map(@NotNull ResponseReader reader) {
      final String typename = reader.readString(CollectionFragment.FIELDS[0]);
      // readCustomType returns Object; the cast expects the ID custom type to arrive as a String,
      // matching the declared type of the id field.
      final String id = (String)reader.readCustomType((ResponseField.CustomTypeField)CollectionFragment.FIELDS[1]);
      final String slug = reader.readString(CollectionFragment.FIELDS[2]);
      final String name = reader.readString(CollectionFragment.FIELDS[3]);
      final String shortName = reader.readString(CollectionFragment.FIELDS[4]);
      final List<CollectionFragment.HeroStandardImage> heroStandardImages = reader.readList(CollectionFragment.FIELDS[5], new ResponseReader.ListReader<CollectionFragment.HeroStandardImage>() {
            public CollectionFragment.HeroStandardImage read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.<CollectionFragment.HeroStandardImage>readObject(new ResponseReader.ObjectReader<CollectionFragment.HeroStandardImage>() {
                    public CollectionFragment.HeroStandardImage read(@NotNull ResponseReader reader) {
                      return CollectionFragment.CollectionFragmentMapper.this.heroStandardImageFieldMapper.map(reader);
                    }
                  });
            }
          });
      final List<CollectionFragment.IconSmallImage> iconSmallImages = reader.readList(CollectionFragment.FIELDS[6], new ResponseReader.ListReader<CollectionFragment.IconSmallImage>() {
            public CollectionFragment.IconSmallImage read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.<CollectionFragment.IconSmallImage>readObject(new ResponseReader.ObjectReader<CollectionFragment.IconSmallImage>() {
                    public CollectionFragment.IconSmallImage read(@NotNull ResponseReader reader) {
                      return CollectionFragment.CollectionFragmentMapper.this.iconSmallImageFieldMapper.map(reader);
                    }
                  });
            }
          });
      final List<CollectionFragment.IconLargeImage> iconLargeImages = reader.readList(CollectionFragment.FIELDS[7], new ResponseReader.ListReader<CollectionFragment.IconLargeImage>() {
            public CollectionFragment.IconLargeImage read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.<CollectionFragment.IconLargeImage>readObject(new ResponseReader.ObjectReader<CollectionFragment.IconLargeImage>() {
                    public CollectionFragment.IconLargeImage read(@NotNull ResponseReader reader) {
                      return CollectionFragment.CollectionFragmentMapper.this.iconLargeImageFieldMapper.map(reader);
                    }
                  });
            }
          });
      // Reached only after every read has finished, so an exception from any field or list item
      // leaves map before an object is built.
      return new CollectionFragment(typename, id, slug, name, shortName, heroStandardImages, iconSmallImages, iconLargeImages);
    }
  }

  /**
   * One hero image entry with a required __typename and url. It has value equality, a cached hash
   * and toString, its own marshaller and a mapper.
   */
  public static class HeroStandardImage {
    /**
     * Index 0 is __typename and index 1 is url; the marshaller and mapper below depend on these
     * positions.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String typename;

    public final @NotNull String url;

    /**
     * Rejects a null type name or url, so a list item missing either one fails while the outer
     * list is being read.
     */
    public HeroStandardImage(@NotNull String typename, @NotNull String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String getTypename() {
      return this.typename;
    }

    /**
     * Called by the outer marshaller once per list item, to write this image as a nested object.
     */
    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(@NotNull ResponseWriter writer) {
            writer.writeString(CollectionFragment.HeroStandardImage.FIELDS[0], CollectionFragment.HeroStandardImage.this.typename);
            writer.writeString(CollectionFragment.HeroStandardImage.FIELDS[1], CollectionFragment.HeroStandardImage.this.url);
          }
        };
    }

    
    public String getUrl() {
      return this.url;
    }

    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      // Only another HeroStandardImage can match, so an icon image with identical fields is not
      // equal to it.
      if (o instanceof HeroStandardImage) {
        HeroStandardImage that = (HeroStandardImage)o;
        return (this.typename.equals(that.typename) && this.url.equals(that.url));
      } 
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    /**
     * Uses the same mixing as the outer class over two fields: ((1 * 1000003) ^ typename hash) *
     * 1000003 ^ url hash.
     */
    public int hashCode() {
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

    private transient volatile String $toString;

    public String toString() {
      if ($toString == null)
        $toString = "HeroStandardImage{__typename=" + this.typename + ", url=" + this.url + "}"; 
      return $toString;
    }

    /**
     * Called by CollectionFragmentMapper with a reader already scoped to one list element; it
     * reads only the two fields this class declares.
     */
    public static final class HeroStandardImageMapper implements ResponseFieldMapper<HeroStandardImage> {
      public CollectionFragment.HeroStandardImage map(@NotNull ResponseReader reader) {
        String typename = reader.readString(CollectionFragment.HeroStandardImage.FIELDS[0]);
        String url = reader.readString(CollectionFragment.HeroStandardImage.FIELDS[1]);
        return new CollectionFragment.HeroStandardImage(typename, url);
      }
    }
  }

  /**
   * Same layout and behaviour as HeroStandardImage, but kept as a separate type so the
   * iconSmallImages list has its own element class.
   */
  public static class IconSmallImage {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String typename;

    public final @NotNull String url;

    public IconSmallImage(@NotNull String typename, @NotNull String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(@NotNull ResponseWriter writer) {
            writer.writeString(CollectionFragment.IconSmallImage.FIELDS[0], CollectionFragment.IconSmallImage.this.typename);
            writer.writeString(CollectionFragment.IconSmallImage.FIELDS[1], CollectionFragment.IconSmallImage.this.url);
          }
        };
    }

    
    public String getUrl() {
      return this.url;
    }

    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      // Only another IconSmallImage can match, so a hero or large icon image with the same type
      // name and url is not equal to it.
      if (o instanceof IconSmallImage) {
        IconSmallImage that = (IconSmallImage)o;
        return (this.typename.equals(that.typename) && this.url.equals(that.url));
      } 
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    /**
     * Two-field hash: ((1 * 1000003) ^ typename hash) * 1000003 ^ url hash, cached after the first
     * call.
     */
    public int hashCode() {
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

    private transient volatile String $toString;

    public String toString() {
      if ($toString == null)
        $toString = "IconSmallImage{__typename=" + this.typename + ", url=" + this.url + "}"; 
      return $toString;
    }

    /**
     * Builds one small icon from the element reader that CollectionFragmentMapper supplies for
     * each item of iconSmallImages.
     */
    public static final class IconSmallImageMapper implements ResponseFieldMapper<IconSmallImage> {
      public CollectionFragment.IconSmallImage map(@NotNull ResponseReader reader) {
        String typename = reader.readString(CollectionFragment.IconSmallImage.FIELDS[0]);
        String url = reader.readString(CollectionFragment.IconSmallImage.FIELDS[1]);
        return new CollectionFragment.IconSmallImage(typename, url);
      }
    }
  }

  /**
   * Same layout and behaviour as HeroStandardImage, but kept as a separate type for the
   * iconLargeImages list.
   */
  public static class IconLargeImage {
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final @NotNull String typename;

    public final @NotNull String url;

    public IconLargeImage(@NotNull String typename, @NotNull String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String getTypename() {
      return this.typename;
    }

    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(@NotNull ResponseWriter writer) {
            writer.writeString(CollectionFragment.IconLargeImage.FIELDS[0], CollectionFragment.IconLargeImage.this.typename);
            writer.writeString(CollectionFragment.IconLargeImage.FIELDS[1], CollectionFragment.IconLargeImage.this.url);
          }
        };
    }

    
    public String getUrl() {
      return this.url;
    }

    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      // Only another IconLargeImage can match, so equal fields in a different image class still
      // compare unequal.
      if (o instanceof IconLargeImage) {
        IconLargeImage that = (IconLargeImage)o;
        return (this.typename.equals(that.typename) && this.url.equals(that.url));
      } 
      return false;
    }

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    public int hashCode() {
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

    private transient volatile String $toString;

    public String toString() {
      if ($toString == null)
        $toString = "IconLargeImage{__typename=" + this.typename + ", url=" + this.url + "}"; 
      return $toString;
    }

    /**
     * Builds one large icon from the element reader that CollectionFragmentMapper supplies for
     * each item of iconLargeImages.
     */
    public static final class IconLargeImageMapper implements ResponseFieldMapper<IconLargeImage> {
      public CollectionFragment.IconLargeImage map(@NotNull ResponseReader reader) {
        String typename = reader.readString(CollectionFragment.IconLargeImage.FIELDS[0]);
        String url = reader.readString(CollectionFragment.IconLargeImage.FIELDS[1]);
        return new CollectionFragment.IconLargeImage(typename, url);
      }
    }
  }
}
