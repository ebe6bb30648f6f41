/*
 * Static helpers for the web layer: they render menus as YUI markup and script, resolve menu and
 * message labels through resource bundles, check program privileges in lists of row maps, and keep
 * screen and language settings in the HTTP session. Menu bar rendering runs
 * createNewModelFromP4mdMenu to derive parent and child flags, then calls generateMenuModelScript
 * recursively, marking each drawn item so the outer loop skips it. The tree view instead turns
 * AdmMenu objects into text with toString and parses that text again. The language helpers cache
 * the chosen code under the session attribute screenLanguage, computed once from the Spring
 * session locale.
 */
package com.c4.mp.cos.util;

import com.c4.mp.cos.model.AdmMenu;
import com.c4.mp.cos.model.AdmMenuNew;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.context.MessageSource;
import org.springframework.context.support.MessageSourceResourceBundle;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.web.servlet.ModelAndView;

public class ApplicationUtil {
	/**
	 * Language codes returned by checkUserLanguage and stored in the session: English, or anything
	 * else as local.
	 */
	public final static String langEng = "E";
	public final static String langLocal = "L";
	
	private MessageSource resource ;

	private static Logger logger = Logger.getLogger(ApplicationUtil.class);


	/**
	 * Stores the message key itself, not resolved text, so the view must resolve it.
	 */
	public static void setResultMessage(ModelAndView mav,String messageKey){
		setResultMessage(mav,messageKey,null);
	}

	public static void setResultMessage(ModelAndView mav,String messageKey,String[] arguments){
		mav.addObject("resultMessage",messageKey);
		// Arguments are added only when given, so the view sees no arguments attribute at all
		// rather than a null array.
		if (arguments!=null) mav.addObject("arguments",arguments);
	}

   

	/**
	 * Values go into the session rather than the request, so they stay visible on later requests
	 * until the next call overwrites them; getSession creates a session if none exists.
	 */
	public static void setScreenInfos(HttpServletRequest request,String progGrp,String prgDesc,String prgCode,String prgTitle) {

		request.getSession().setAttribute("programGroup", progGrp);
		request.getSession().setAttribute("programDesc", prgDesc);
		request.getSession().setAttribute("programCode", prgCode);
		request.getSession().setAttribute("programTitle", prgTitle);

	}

	/**
	 * Builds a script block that creates a YUI TreeView in element treeDiv1 and draws it at once.
	 * Nodes are declared in list order, so a parent must come before its children, or a child
	 * refers to a variable that is still undefined.
	 */
	public static String drawYUITree(List<AdmMenu> list) {

	      String menuString = generateMenuString(list);

	      StringBuffer strbuf = new StringBuffer();

	      strbuf.append("<script type=\"text/javascript\">\n");
	      strbuf.append("var tree; \n");
	      strbuf.append("function treeInit() {\n");
	      strbuf.append("     tree = new YAHOO.widget.TreeView(\"treeDiv1\");\n");
	      strbuf.append("var root = tree.getRoot();\n");

	      String id = "",desc = "",order = "", link = "";
	      String parent = "";

	      // Relies on each AdmMenu.toString giving a brace-delimited record of comma-separated
	      // key:value fields in the order id, description, link, parent, order; a value holding a
	      // comma would shift every later field.
	      StringTokenizer stz = new StringTokenizer(menuString, "{");
	      int count;
	      while(stz.hasMoreTokens()){
	          String menuItem = stz.nextToken();
	          StringTokenizer mToken = new StringTokenizer(menuItem, ",");
	          count = 0;
	          while(mToken.hasMoreTokens()){
	              String colItemStr = mToken.nextToken();
	              count += 1;
	              // Keeps the text after the first colon, so a key:value pair such as id:12 yields
	              // 12.
	              String colItem = colItemStr.substring(colItemStr.indexOf(":") + 1);
	              switch(count){
	                  case 1:
	                      // A null id maps to the YUI root node; any other id gets an i prefix to
	                      // form a script variable name, so 12 becomes i12.
	                      id = colItem.equals("null")?"root":'i' + colItem;
	                      break;
	                  case 2:
	                      desc = colItem;
	                      break;
	                  case 3:
	                      link = colItem;
	                      break;
	                  case 4:
	                      parent = colItem.equals("null")?"root":'i' + colItem;
	                      break;
	                  case 5:
	                      order = colItem;
	                      // The last field carries the record's closing brace, which is stripped
	                      // from the order value.
	                      if(order.endsWith("}")){
	                          order = order.substring(0,order.lastIndexOf("}"));
	                      }
	                      break;
	              }

	              // The closing brace marks the end of a record, so the node is written only once
	              // all five fields have been read.
	              if(colItem.endsWith("}")){
	                  count = 0;
	                  // Top-level items hang from root; other items become plain labels when their
	                  // link is the text null and hyperlinked labels otherwise.
	                  if(parent.equals("root")){
	                      strbuf.append("var " + id + " = new YAHOO.widget.TextNode('" + desc + "', " +
	                                     "root, true);\n");
	                  }else if(!parent.equals("root") && link.equals("null")){
	                      strbuf.append("var " + id + " = new YAHOO.widget.TextNode('" + desc + "', " +
	                                    parent + ", true);\n");
	                  }else if(!parent.equals("root") && !link.equals("null")){
	                      strbuf.append("var " + id + " = new YAHOO.widget.TextNode({label:'"+ desc + "',href:'"+ link +"'}, " +
	                                    parent + ", true);\n");
	                  }else{
	                      strbuf.append("//nothing!");
	                  }
	              }
	          }
	      }
	      strbuf.append("tree.draw();\n");
	      strbuf.append("}\n");
	      strbuf.append(" treeInit();\n");
	      strbuf.append("</script>\n");
	      return strbuf.toString();
	   }

	   /**
	    * Records are joined with no separator; drawYUITree still splits them because each one
	    * starts with an opening brace.
	    */
	   private static String generateMenuString(List<AdmMenu> list) {
	      StringBuffer str = new StringBuffer();
	      Iterator<AdmMenu> it = list.iterator();
	      while(it.hasNext()){
	         AdmMenu node = it.next();
	         str.append(node.toString());
	      }
	      return str.toString();
	  }

	   /**
	    * Reads the resource.cos_message bundle for the default locale on every call and returns an
	    * empty string for an unknown key.
	    */
	   public static String getMessage(String key){
		   ResourceBundle resource = ResourceBundle.getBundle("resource.cos_message");
		   String message = "";
		   if (resource != null){
			   message = resource.containsKey(key) ? resource.getString(key) : "";
		   }
		   return message;
	   }


	   /**
	    * The lookup key is the part of admProg before the first semicolon, so PRG01;app?do=view
	    * looks up PRG01, while a value with no semicolon, such as BACKMAINMENU, is used whole.
	    * admProg must not be null.
	    */
	   public static String getMenuMessage(AdmMenuNew menu,Locale locale,ReloadableResourceBundleMessageSource resBundle){
		   MessageSourceResourceBundle resource = new MessageSourceResourceBundle(resBundle, locale);
		   String message = menu.getAdmDesc();
		   String menuProg = menu.getAdmProg().split(";")[0];
		
		   try{
			   message = (resource.getString(menuProg) == null) ? menuProg : resource.getString(menuProg);
		   } catch (MissingResourceException e) {
				// fall back to the menu description when no message is defined
				message = menu.getAdmDesc() ; 
				System.out.println( "warning: " + e.getMessage());
		   }
		   
		   return message;
	   }


	   /**
	    * Base64-encodes the bytes of the string in the platform default charset; decodePassword
	    * reverses it with the same charset.
	    */
	   public static  String encodePassword(String password) throws IOException{
	          return Base64.getEncoder().encodeToString(password.getBytes());
	   }

	   public static String decodePassword(String password){

		   String passwordDecoded = null;

		try {
			// Input that is not valid Base64 makes decode throw IllegalArgumentException, so
			// callers get null.
			passwordDecoded = new String(Base64.getDecoder().decode(password));
		} catch (IllegalArgumentException e) {
			passwordDecoded = null;
			e.printStackTrace();
		}
		return passwordDecoded;

	   }

	   public static String getDifferrentTime(Date d1, Date d2){
		   // Takes the absolute difference, so argument order does not matter, and truncates
		   // milliseconds; 3725000 ms becomes 3725 s, printed as 01:02:05. Hours above 99 simply
		   // widen the first field.
		   long seconds = Math.abs(d2.getTime() - d1.getTime()) / 1000;
		   return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	   }

	 


	/**
	 * Gen yahoo menu Bar
	 * @param list
	 * @return
	 */   
	  public static String drawYUIMenuBar(List list,Locale locale,ReloadableResourceBundleMessageSource resBundle) {
		      // Each menu is offered to generateMenuModelScript as a root in list order. Items
		      // already drawn as someone's child are skipped, and a top-level call writes nothing
		      // for an item that is not a parent.
		      List menuListNew = createNewModelFromP4mdMenu(list);
		      StringBuffer strbuf = new StringBuffer();
		      
		      strbuf.append("<ul>");
		      for (int index=0;index<menuListNew.size();index++) {
		    	  AdmMenuNew menu = (AdmMenuNew)menuListNew.get(index);
		    	  
		    	  if (menu.getIsDrawed())
				    continue;
		    	  generateMenuModelScript(menuListNew,menu,strbuf,locale,resBundle,true);
		      }
		      
		      
		      //Back Menu
		      AdmMenuNew backMenu = new AdmMenuNew(null);
		      backMenu.setAdmDesc("Back to main menu");
		      // The key BACKMAINMENU is looked up through getMenuMessage, so the fixed English
		      // text shows only when the bundle lacks that key.
		      backMenu.setAdmProg("BACKMAINMENU");
		      strbuf.append("<li class='yuimenuitem'><a class='yuimenuitemlabel' style ='color: black;' onclick=menuLink('"+"login?do=view');" +" > "+ getMenuMessage(backMenu,locale,resBundle)+ "</a>");
			  strbuf.append("</li>");			  
			  strbuf.append("</ul>");
		      
		      return strbuf.toString();
		  }

	  /**
	   * Copies each AdmMenu into an AdmMenuNew with isDrawed cleared. admProg must hold at least
	   * two semicolon-separated parts, or indexing part 1 throws; a second part of <node> marks an
	   * item that has children.
	   */
	  public static List createNewModelFromP4mdMenu(List<AdmMenu> menuList){
	       List resultList = new ArrayList();

	       for(AdmMenu mn : menuList){
	
	       AdmMenuNew menuNew = new AdmMenuNew(null);
	
	       menuNew.setAdmMenu(mn.getAdmMenu());
	       menuNew.setAdmDesc(mn.getAdmDesc());
	       menuNew.setAdmParent(mn.getAdmParent());
	       String[] tmpStr = mn.getAdmProg().split(";");
	       String menuUrl = tmpStr[1];
	       menuNew.setAdmProg(mn.getAdmProg());
	       menuNew.setAdmSeq(mn.getAdmSeq());
	       menuNew.setCred(mn.getCred());
	       menuNew.setIsDrawed(false);
	       menuNew.setLastUpd(mn.getLastUpd());
	       menuNew.setLastUser(mn.getLastUser());
	       // A null parent or one of 0 or below counts as top level; parent 5 does not.
	       menuNew.setIsParent(mn.getAdmParent()==null ? true : mn.getAdmParent()<=0);
	       menuNew.setHasChild(menuUrl.equals("<node>"));
	       
	       resultList.add(menuNew);

	      }
	      return resultList;
	    }


	    /**
	     * Unlike createNewModelFromP4mdMenu, this variant does not copy cred or the last-update
	     * fields. It sets hasChild when a scanned item names this menu as its parent, and isParent
	     * only when the parent id is exactly -1.
	     */
	    public static List createNewModelList(List menuList){
	       AdmMenu menu,menuIn;
	       AdmMenuNew newMenu;
	       List menuListNew = new ArrayList();

	       for(int index = 0;index<menuList.size();index++){
	            menu = (AdmMenu)menuList.get(index);

	            newMenu = new AdmMenuNew(null);
	            boolean isParent = false;
	            newMenu.setAdmMenu(menu.getAdmMenu());
	            newMenu.setAdmDesc(menu.getAdmDesc());
	            newMenu.setAdmParent(menu.getAdmParent());
	            newMenu.setAdmProg(menu.getAdmProg());
	            newMenu.setAdmSeq(menu.getAdmSeq());
	            newMenu.setIsDrawed(false);

	            //compare
	            for(int indexIn = 0;indexIn < menuList.size();indexIn ++){
	                int admParent = -1;
	                menuIn = (AdmMenu)menuList.get(indexIn);
	                if(menuIn.getAdmParent() != null && menuIn.getAdmParent().intValue() == newMenu.getAdmMenu().intValue()) newMenu.setHasChild(true);
	                isParent = newMenu.getAdmParent() == null ? false: newMenu.getAdmParent().intValue() == admParent;
	                if(isParent) break;
	            }
	            newMenu.setIsParent(isParent);
	            menuListNew.add(newMenu);
	        }
	           return menuListNew;
	    }
	    
	    /**
	     * One counter shared by all calls and never reset, so div ids keep growing for the life of
	     * the class; every call increments it, even one that writes nothing.
	     */
	    static int menuDivId=0;
	    /**
	     * Returns true when it wrote a submenu block for this menu. It returns false, writing
	     * nothing, when the item is neither a parent asked for as a root nor a child with
	     * children; the caller then writes it as a leaf.
	     */
	    public static boolean generateMenuModelScript(List menuListNew, AdmMenuNew menu, StringBuffer strbuf,Locale locale,ReloadableResourceBundleMessageSource resBundle,boolean genRoot){
	        AdmMenuNew menuIn;
	        menuDivId++;
	        String startParentHead = "<li class='yuimenuitem'><a class='yuimenuitemlabel' style ='color: black;' href='#'> ";
	        String endParentHead = "</a>\n ";
	        String startNode = "<li class='yuimenuitem'><a class='yuimenuitemlabel' style ='color: black;' ";
	        String endNode = "</a></li>\n";
	        
	        // The root branch and the nested branch below write the same markup apart from
	        // whitespace.
	        if(menu.getIsParent() && genRoot){ 
	            menu.setIsDrawed(true);
	            strbuf.append(startParentHead+getMenuMessage(menu,locale,resBundle)+ endParentHead +"<div id='"+menuDivId+"'class='yuimenu'>" +
	                           "<div class='bd'>" +
	                           "<ul class='first-of-type'>");
	            for(int indexIn = 0;indexIn <menuListNew.size(); indexIn ++){
	                menuIn = (AdmMenuNew)menuListNew.get(indexIn);
	                // Children are matched by numeric parent id and written in list order; a child
	                // that turns out to be a submenu has already been written by the recursive
	                // call, so the leaf output is skipped.
	                if(menuIn.getAdmParent() != null && menu.getAdmMenu().intValue() == menuIn.getAdmParent().intValue()){
	                   if(generateMenuModelScript(menuListNew,menuIn, strbuf,locale,resBundle,false)) continue;
	                   menuIn.setIsDrawed(true);
	                   String[] tmpStr = menuIn.getAdmProg().split(";");
	                   // A leaf calls menuLink with the second semicolon-separated part of
	                   // admProg, so PRG02;app?do=view becomes menuLink('app?do=view').
	                   strbuf.append(startNode + "onclick=menuLink('"+tmpStr[1]+"');" +" > ");
	                   strbuf.append(getMenuMessage(menuIn,locale,resBundle)+ endNode);
	                }
	            }
	            strbuf.append("</ul></div></div></li>");
	            return true;

	        }else if(menu.isHasChild() && !genRoot){ 

	          menu.setIsDrawed(true);
	          strbuf.append(startParentHead+getMenuMessage(menu,locale,resBundle)+ endParentHead + "<div id='"+menuDivId+"'class='yuimenu'>\n" +
	                         "<div class='bd'>\n" +
	                         "   <ul class='first-of-type'>\n ");
	          for(int indexIn = 0;indexIn <menuListNew.size(); indexIn ++){
	              menuIn = (AdmMenuNew)menuListNew.get(indexIn);
	              if(menuIn.getAdmParent() != null && menu.getAdmMenu().intValue() == menuIn.getAdmParent().intValue()){
	                 if(generateMenuModelScript(menuListNew,menuIn, strbuf,locale,resBundle,false)) continue;
	                 menuIn.setIsDrawed(true);
	                 String[] tmpStr = menuIn.getAdmProg().split(";");
	                 strbuf.append(startNode + "onclick=menuLink('"+tmpStr[1]+"');" +" > ");
	                 strbuf.append(getMenuMessage(menuIn,locale,resBundle)+ endNode);
	              }
	          }

	          strbuf.append("</ul></div></div></li>");
	          return true;
	       }
	       return false;
	    }

	 
	/**
	 * checkProgramprivilege
	 * @param programprivList
	 * @param pgCode --  Program code
	 * @param button --  Button name like New, Save delete
	 * @param role -- user role like Viewer or Creator
	 * @return
	 */
	public static boolean checkProgramprivilege(List programprivList, String pgCode, String button, String role) {
		
		// Returns true at the first row whose TBDCHA1 equals the program code and TBDCHA3 the
		// role, both ignoring case, and whose TBDCHA4 contains the button as a substring. With the
		// NSO mock rows, 155, SBT3 and Creator match the second row, while 160, SBT1 and Viewer
		// match nothing because that row's TBDCHA4 is empty.
		boolean res =false;
		for(int i= 0 ; i <programprivList.size();i++){
			Map prgMap =(Map) programprivList.get(i);
			if( prgMap.get("TBDCHA1")!= null && prgMap.get("TBDCHA3")!= null && prgMap.get("TBDCHA4")!= null
				&& (prgMap.get("TBDCHA1")+"").equalsIgnoreCase(pgCode)
				&& (prgMap.get("TBDCHA3")+"").equalsIgnoreCase(role)
				&& (prgMap.get("TBDCHA4")+"").indexOf(button)>=0){
				res= true;
				break;
			}
		}
		
		return res;
	}
	/**
	 * checkProgramprivilege
	 * @param programprivList
	 * @param role
	 * @return
	 */
	public static String checkProgramprivilege(List programprivList,String role) {
		
		// Lists every row for the role, ignoring case, as TBDCHA2:TBDCHA4 entries each ended by #;
		// rows missing any of the four fields are skipped. For role Viewer on the NSO mock rows
		// the result is NSO0001:SBT1#NSO0002:#NSO0003:CBT1#, and with no match it is empty.
		StringBuffer res =new StringBuffer();
		for(int i= 0 ; i <programprivList.size();i++){
			Map prgMap =(Map) programprivList.get(i);
			if( prgMap.get("TBDCHA1")!= null && prgMap.get("TBDCHA2")!= null
				&& prgMap.get("TBDCHA3")!= null && prgMap.get("TBDCHA4")!= null
				&& (prgMap.get("TBDCHA3")+"").equalsIgnoreCase(role)){
				res.append(prgMap.get("TBDCHA2")+":"+prgMap.get("TBDCHA4")+"#");
			}
		}
		
		return res.toString();
	}
	
	/**
	 * For NSO, ignoring case and surrounding spaces, returns six rows shaped like those read by
	 * checkProgramprivilege: a Viewer and a Creator row for each of program codes 155, 160 and
	 * 165. Any other system gives an empty list, and a null system throws.
	 */
	public static List mockMaker(String system){
		List ls = new ArrayList();
		Map mock;
		if("NSO".equalsIgnoreCase(system.trim())){
			
				mock = new HashMap();
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0001");
				mock.put("TBDEDESC", "NSO0001");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "155");
				mock.put("TBDCHA2", "NSO0001");
				mock.put("TBDCHA3", "Viewer");
				mock.put("TBDCHA4", "SBT1");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				// Timestamps are taken when the row is built, so they differ between calls.
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
				
				mock = new HashMap();				
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0001");
				mock.put("TBDEDESC", "NSO0001");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "155");
				mock.put("TBDCHA2", "NSO0001");
				mock.put("TBDCHA3", "Creator");
				mock.put("TBDCHA4", "SBT1,SBT2,SBT3,SBT4,SBT5,CBT1");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
				
				mock = new HashMap();				
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0002");
				mock.put("TBDEDESC", "NSO0002");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "160");
				mock.put("TBDCHA2", "NSO0002");
				mock.put("TBDCHA3", "Viewer");
				mock.put("TBDCHA4", "");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
				
				mock = new HashMap();				
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0002");
				mock.put("TBDEDESC", "NSO0002");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "160");
				mock.put("TBDCHA2", "NSO0002");
				mock.put("TBDCHA3", "Creator");
				mock.put("TBDCHA4", "SBT1,SBT2,SBT3,SBT4,SBT5,CBT1");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
				
				mock = new HashMap();				
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0003");
				mock.put("TBDEDESC", "NSO0003");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "165");
				mock.put("TBDCHA2", "NSO0003");
				mock.put("TBDCHA3", "Viewer");
				mock.put("TBDCHA4", "CBT1");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
				
				mock = new HashMap();				
				mock.put("TBDTBNO", new Integer("15"));
				mock.put("TBDENTCD", "NSO0003");
				mock.put("TBDEDESC", "NSO0003");
				mock.put("TBDLDESC", "");
				mock.put("TBDCHA1", "165");
				mock.put("TBDCHA2", "NSO0003");
				mock.put("TBDCHA3", "Creator");
				mock.put("TBDCHA4", "SBT1,SBT2,SBT3,SBT4,SBT5,CBT1");
				mock.put("TBDUSR", "mockuser");
				mock.put("TBDACCES", null);
				mock.put("TBDNUM1", null);
				mock.put("TBDNUM2", null);
				mock.put("TBDNUM3", null);
				mock.put("TBDNUM4", null);
				mock.put("TBDDAT1", null);
				mock.put("TBDDAT2", null);
				mock.put("TBDUPD", new Timestamp(new Date().getTime()));
				mock.put("TBDCRE", new Timestamp(new Date().getTime()));
				ls.add(mock);
		}
		
		
		
		return ls;
	}
	
	public static void main(String[] args) {
		String password = "REhPMDAw";
		// Decodes a fixed sample through decodePassword and discards the result.
		decodePassword(password);
	}
	
	/**
	 * 
	 * @param req
	 * @return [E]nglish / [L]ocal
	 */
	public static String checkUserLanguage(HttpServletRequest req){
		// Only a session locale exactly equal to Locale.US gives English; a missing locale also
		// gives English, while any other, even plain English or the UK locale, gives the local
		// code.
		String screenDispLanguage = langEng;
		Locale userLocale = getUserLocale(req);
		if(userLocale == null){
			screenDispLanguage = langEng;
		}else{
			if(userLocale.equals(Locale.US)){
				screenDispLanguage = langEng;
			}else{
				screenDispLanguage = langLocal;
			}
		}
		// The result is cached in the session, so getscreenDispLanguage will not recompute it.
		req.getSession().setAttribute("screenLanguage", screenDispLanguage);
		logger.debug("set screen lang :"+screenDispLanguage+" to Session");
		return screenDispLanguage; 
	}
	/**
	 * Gets the Display Language from Session
	 * @param req
	 * @return
	 */
	public static String getscreenDispLanguage(HttpServletRequest req){
		
		// Prefers the cached session value, so a later change of session locale takes effect only
		// once checkUserLanguage runs again and overwrites screenLanguage.
		String lang = langEng;
		if(req.getSession().getAttribute("screenLanguage") != null)
			lang = (String)req.getSession().getAttribute("screenLanguage");
		else
			lang = checkUserLanguage(req);
		logger.debug("getscreenDispLanguage:"+lang);
		return lang;
	}

	/**
	 * Request Locale 
	 * @param req
	 * @return
	 */
	public static Locale getUserLocale(HttpServletRequest req){
		// Reads the attribute name under which Spring's SessionLocaleResolver keeps the chosen
		// locale, giving null when no locale has been chosen; getSession creates a session if none
		// exists.
		Locale userLocale = (Locale)req.getSession().getAttribute("org.springframework.web.servlet.i18n.SessionLocaleResolver.LOCALE");
		logger.debug("getUserLocale from session :"+userLocale);
		return userLocale; 
	}
	
}
