package cn.com.qj.bff.controller.at;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.at.AtAuctionDomain;
import cn.com.qj.bff.domain.at.AtAuctionEnrollReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoDomain;
import cn.com.qj.bff.domain.at.AtAuctionGinfoReDomain;
import cn.com.qj.bff.domain.at.AtAuctionGoodsDomain;
import cn.com.qj.bff.domain.at.AtAuctionReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.service.at.AtAuctionEnrollService;
import cn.com.qj.bff.service.at.AtAuctionService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value={"/web/at/auction"}, name="规则、公告信息")
public class AuctionCon
  extends SpringmvcController
{
  private static String CODE = "at.auction.con";
  @Autowired
  private AtAuctionService atAuctionService;
  @Autowired
  private RsResourceGoodsService rsResourceGoodsService;
  @Autowired
  private RsSkuService rsSkuService;
  @Autowired
  private AtAuctionEnrollService atAuctionEnrollService;
  
  @RequestMapping(value={"saveAuctionGinfo.json"}, name="保存包裹信息")
  @ResponseBody
  public HtmlJsonReBean saveAuctionGinfo(HttpServletRequest request, String paramStr)
  {
    if (null == paramStr) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
    }
    UserSession userSession = getUserSession(request);
    if (null == userSession) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
    }
    AtAuctionGoodsDomain atAuctionGoodsDomain = null;
    List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
    Map<String, Object> map = null;
    List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
    for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList)
    {
      atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
      atAuctionGinfoDomain.setMemberName(userSession.getUserName());
      atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
      String[] skuCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
      atAuctionGoodsList = new ArrayList();
      for (String str : skuCode)
      {
        atAuctionGoodsDomain = new AtAuctionGoodsDomain();
        try
        {
          BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
        }
        catch (Exception e)
        {
          this.logger.error(CODE + ".saveatAuctionGinfoBatch", e);
        }
        Map<String, Object> maps = new HashMap();
        maps.put("goodsCode", str);
        maps.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
        maps.put("unwantedRelatedData", "unwantedRelatedData");
        RsResourceGoodsReDomain resourceGoods = this.rsResourceGoodsService.getResourceGoodsByCode(maps);
        if (null != resourceGoods)
        {
          map = new HashMap();
          map.put("goodsCode", resourceGoods.getGoodsCode());
          map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
          RsSkuDomain rsSkuDomain = this.rsSkuService.getSkuDomainByCode(map);
          if (null != rsSkuDomain)
          {
            try
            {
              BeanUtils.copyAllPropertys(atAuctionGoodsDomain, rsSkuDomain);
              atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
              atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
              atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
              atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
              atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
              atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
            }
            catch (Exception e)
            {
              this.logger.error(CODE + ".saveatAuctionGinfoBatch", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
          }
        }
      }
      calculation(atAuctionGinfoDomain, atAuctionGoodsList);
      
      atAuctionGinfoDomain.setGinfofalg(Boolean.valueOf(false));
      atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
    }
    return this.atAuctionService.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
  }
  
  @RequestMapping(value={"getAuctionGinfo.json"}, name="获取包裹信息")
  @ResponseBody
  public AtAuctionGinfoReDomain getAuctionGinfo(HttpServletRequest request, String auctionGinfCode)
  {
    if (StringUtils.isBlank(auctionGinfCode))
    {
      this.logger.error(CODE + ".getAuctionGinfo", "auctionId is null");
      return null;
    }
    return this.atAuctionService.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
  }
  
  @RequestMapping(value={"queryAuctionGinfo.json"}, name="查看竞价详情--公告页面")
  @ResponseBody
  public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfo(HttpServletRequest request, String auctionCode)
  {
    if (org.apache.commons.lang3.StringUtils.isBlank(auctionCode))
    {
      this.logger.error(CODE + ".queryAuctionGinfo", "auctionId is null");
      return null;
    }
    Map<String, Object> param = assemMapParam(request);
    if (null != param)
    {
      param.put("auctionCode", auctionCode);
      param.put("tenantCode", getTenantCode(request));
      param.put("order", Boolean.valueOf(true));
      param.put("orderStr", "GOODS_SORT ASC");
    }
    SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
    return atAuctionGinfoReDomainSupQueryResult;
  }


  private SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainSupQueryResult(Map<String, Object> map)
  {
    SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = this.atAuctionService.queryatAuctionGinfoPage(map);
    this.logger.error("atAuctionGinfoReDomainSupQueryResult+++" + JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainSupQueryResult));
    Map<String, Object> param = new HashMap();
    param.put("auctionCode", map.get("auctionCode"));
    param.put("tenantCode", map.get("tenantCode"));
    param.put("auctionEnrollQstate", Integer.valueOf(1));
    param.put("auctionEnrollDstate", Integer.valueOf(1));
    Integer enrollSum = Integer.valueOf(0 );
    SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = this.atAuctionEnrollService.queryatAuctionEnrollPage(param);
    this.logger.error("atAuctionEnrollReDomainSupQueryResult+++" + JsonUtil.buildNormalBinder().toJson(atAuctionEnrollReDomainSupQueryResult));
    if ((null != atAuctionEnrollReDomainSupQueryResult) && (null != atAuctionEnrollReDomainSupQueryResult.getList())) {
      enrollSum = Integer.valueOf(atAuctionEnrollReDomainSupQueryResult.getList().size());
    }
    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
    {
      atAuctionGinfoReDomain.setEnrollSum(enrollSum);
      // unless the data state is 2, the member name is replaced by asterisks
      if (atAuctionGinfoReDomain.getDataState().intValue() != 2)
      {
        StringBuffer auctionGinfoMemname = new StringBuffer();
        String auctionGinfoMemname1 = atAuctionGinfoReDomain.getAuctionGinfoMemname();
        int length = 0;
        if (org.apache.commons.lang3.StringUtils.isNotBlank(auctionGinfoMemname1)) {
          length = auctionGinfoMemname1.length();
        }
        for (int i = 0; i <= length; i++) {
          auctionGinfoMemname.append("*");
        }
        atAuctionGinfoReDomain.setAuctionGinfoMemname(auctionGinfoMemname.toString());
      }
    }
    return atAuctionGinfoReDomainSupQueryResult;
  }

  @RequestMapping(value={"queryAuctionGinfoExport.json"}, name="导出查看竞价详情--公告页面")
  @ResponseBody
  public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, String auctionCode, HttpServletResponse response)
  {
    return queryAuctionGinfoExport(request, response, auctionCode);
  }
  
  public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, HttpServletResponse response, String auctionCode)
  {
    HSSFWorkbook wb = new HSSFWorkbook();
    HSSFSheet sheet = wb.createSheet("资源列表");
    sheet.setDefaultRowHeight((short)512);
    sheet.setDefaultColumnWidth(25);
    HSSFRow row = sheet.createRow(0);
    HSSFCellStyle style = wb.createCellStyle();
    HSSFFont font = wb.createFont();
    font.setFontName("宋体");
    font.setFontHeightInPoints((short)14);
    style.setFont(font);
    HSSFCell cell = row.createCell(0);
    cell.setCellValue("公告标题");
    cell.setCellStyle(style);
    cell = row.createCell(1);
    cell.setCellValue("竞价时间");
    cell.setCellStyle(style);
    cell = row.createCell(2);
    cell.setCellValue("包裹名称");
    cell.setCellStyle(style);
    cell = row.createCell(3);
    cell.setCellValue("包裹编号");
    cell.setCellStyle(style);
    cell = row.createCell(4);
    cell.setCellValue("包裹均价");
    cell.setCellStyle(style);
    cell = row.createCell(5);
    cell.setCellValue("包裹重量");
    cell.setCellStyle(style);
    cell = row.createCell(6);
    cell.setCellValue("竞价结果");
    cell.setCellStyle(style);
    cell = row.createCell(7);
    cell.setCellValue("中标公司");
    cell.setCellStyle(style);
    cell = row.createCell(8);
    cell.setCellValue("成交单价");
    cell.setCellStyle(style);
    cell = row.createCell(9);
    cell.setCellValue("成交金额");

    cell = row.createCell(15);
    cell.setCellValue("卖家");
    cell = row.createCell(16);
    cell.setCellValue("场次号");
    cell = row.createCell(17);
    cell.setCellValue("报名截止时间");
    cell.setCellStyle(style);
    Map<String, Object> param = assemMapParam(request);
    if (null != param)
    {
      param.put("order", Boolean.valueOf(true));
      param.put("fuzzy", Boolean.valueOf(true));
    }
    SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
    if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
      for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
      {
        AtAuctionReDomain atAuctionReDomain = this.atAuctionService.getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
        atAuctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
      }
    }
    if (null == atAuctionGinfoReDomainSupQueryResult) {
      return null;
    }
    int i = 0;
    String vdType = "";
    


    HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
    HSSFDataFormat df = wb.createDataFormat();
    hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
    hssfCellStyleDate.setFont(font);
    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList())
    {
      AtAuctionReDomain atAuctionReDomainStr = atAuctionGinfoReDomain.getAtAuctionReDomain();
      i++;
      row = sheet.createRow(i);
      HSSFCell cell10 = row.createCell(0);
      HSSFCell cell11 = row.createCell(1);
      HSSFCell cell12 = row.createCell(2);
      HSSFCell cell13 = row.createCell(3);
      HSSFCell cell14 = row.createCell(4);
      HSSFCell cell15 = row.createCell(5);
      HSSFCell cell16 = row.createCell(6);
      HSSFCell cell17 = row.createCell(7);
      HSSFCell cell18 = row.createCell(8);
      HSSFCell cell19 = row.createCell(9);
      HSSFCell cell25 = row.createCell(15);
      HSSFCell cell26 = row.createCell(16);
      HSSFCell cell27 = row.createCell(17);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      if (atAuctionReDomainStr != null)
      {
        cell25.setCellValue(atAuctionReDomainStr.getMemberName());
        cell10.setCellValue(atAuctionReDomainStr.getAuctionName());
        cell26.setCellValue(atAuctionReDomainStr.getAuctionCode());
        Date gmtCreate = atAuctionReDomainStr.getAuctionSdate();
        Date gmtCreate1 = atAuctionReDomainStr.getAuctionAdate();
        if (gmtCreate == null) {
          cell11.setCellValue("");
        } else {
          cell11.setCellValue(sdf.format(gmtCreate));
        }
        if (gmtCreate1 == null) {
          cell27.setCellValue("");
        } else {
          cell27.setCellValue(sdf.format(gmtCreate1));
        }
      }
      else
      {
        cell25.setCellValue("");
        cell10.setCellValue("");
        cell26.setCellValue("");
        cell11.setCellValue("");
        cell27.setCellValue("");
      }
      cell12.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
      cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoCode());
      if (atAuctionGinfoReDomain.getPricesetNprice() == null) {
        atAuctionGinfoReDomain.setPricesetNprice(BigDecimal.ZERO);
      }
      cell14.setCellValue(atAuctionGinfoReDomain.getPricesetNprice().toString());
      if (atAuctionGinfoReDomain.getGoodsOneweight() == null) {
        atAuctionGinfoReDomain.setGoodsOneweight(BigDecimal.ZERO);
      }
      cell15.setCellValue(atAuctionGinfoReDomain.getGoodsOneweight().toString());
      cell17.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());
      
      String ginfoName = "";
      if (atAuctionGinfoReDomain.getAuctionGinfoPrice() == null) {
        atAuctionGinfoReDomain.setAuctionGinfoPrice(BigDecimal.ZERO);
      }
      cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());
      if (atAuctionGinfoReDomain.getAuctionGinfoMoney() == null) {
        atAuctionGinfoReDomain.setAuctionGinfoMoney(BigDecimal.ZERO);
      }
      cell19.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());
      
      cell10.setCellStyle(style);
      cell11.setCellStyle(style);
      cell12.setCellStyle(style);
      cell13.setCellStyle(style);
      cell14.setCellStyle(style);
      cell15.setCellStyle(style);
      cell16.setCellStyle(style);
      cell17.setCellStyle(style);
      cell18.setCellStyle(style);
      cell19.setCellStyle(style);
      cell25.setCellStyle(style);
      
      cell26.setCellStyle(style);
      cell27.setCellStyle(style);
    }
    try
    {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateStr = simpleDateFormat.format(new Date());
      String filename = "导出结果(" + dateStr + ").xls";
      response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
      response.setHeader("Content-Disposition", "attachment;filename=" + filename);
      OutputStream out = response.getOutputStream();
      wb.write(out);
      out.close();
    }
    catch (IOException e)
    {
      this.logger.error(CODE + ".queryAuctionGinfoExport.json", e);
    }
    return new HtmlJsonReBean("操作成功");
  }

  @RequestMapping(value={"updateAuctionDtRange.json"}, name="修改全场保证金范围")
  @ResponseBody
  public HtmlJsonReBean updateAuctionDtRange(AtAuctionDomain atAuctionDomain)
  {
    if (null == atAuctionDomain) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
    }
    return this.atAuctionService.updateatAuction(atAuctionDomain);
  }

  @RequestMapping(value={"updateAuctionGinfoDtRange.json"}, name="修改包裹保证金范围")
  @ResponseBody
  public HtmlJsonReBean updateAuctionGinfoDtRange(String paramStr)
  {
    if (StringUtils.isBlank(paramStr)) {
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
    }
    List<AtAuctionGinfoDomain> atAuctionGinfoDomains = JsonUtil.buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
    if (ListUtil.isNotEmpty(atAuctionGinfoDomains)) {
      for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomains) {
        this.atAuctionService.updateatAuctionGinfo(atAuctionGinfoDomain);
      }
    }
    return new HtmlJsonReBean();
  }
}
